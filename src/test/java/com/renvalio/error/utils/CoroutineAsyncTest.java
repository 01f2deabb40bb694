package com.renvalio.error.utils;

import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.DelayKt;
import kotlinx.coroutines.Dispatchers;

public class CoroutineAsyncTest {

    /**
     * Called the way JEBaseApplication calls it: the block hands the Continuation to a suspend
     * function, which suspends before it completes.
     */
    @Test
    public void theCallbackRunsOnceTheSuspendFunctionTheBlockCallsHasResumed() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);

        CoroutineAsync.runAsync(CoroutineScopeKt.CoroutineScope(Dispatchers.getDefault()),
                continuation -> DelayKt.delay(10, continuation),
                value -> {
                    done.countDown();
                    return Unit.INSTANCE;
                });

        assertTrue(done.await(5, TimeUnit.SECONDS));
    }
}
