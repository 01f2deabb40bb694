package tasks.coroutines

import gd.OnCompleteListener
import gd.Task
import gd.b_2
import java.util.concurrent.CancellationException
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Awaits for completion of the task without blocking a thread.
 *
 * This suspending function is cancellable.
 * If the [Job] of the current coroutine is cancelled while this suspending function is waiting, this function
 * stops waiting for the completion of the task and resumes with [CancellationException].
 */
suspend fun <T> Task<T>.await(): T {
    // Passes no token, so cancelling the awaiting coroutine never calls back into the task.
    return awaitInternal(null)
}

private suspend fun <T> Task<T>.awaitInternal(
    cancellationToken: b_2?
): T {
    // When p() already holds, the result is read without suspending. A non-null l() is thrown
    // before o() is checked, so an exception wins over cancellation.
    if (p()) {
        val exception = l()
        if (exception != null) {
            throw exception
        }
        if (o()) {
            throw CancellationException("Task $this was cancelled normally.")
        }
        @Suppress("UNCHECKED_CAST")
        return m()
    }

    return suspendCancellableCoroutine { continuation ->
        val executor = DirectExecutor
        val listener = OnCompleteListener<T> { task ->
            val exception = task.l()
            if (exception == null) {
                if (task.o()) {
                    // Cancelling the continuation makes the suspended caller resume with a
                    // CancellationException.
                    continuation.cancel()
                } else {
                    continuation.resume(task.m())
                }
            } else {
                continuation.resumeWithException(exception)
            }
        }
        // The direct executor runs the listener on the completing thread. Resuming the
        // continuation then defers to the coroutine's own dispatcher.
        addOnCompleteListener(executor, listener)

        if (cancellationToken != null) {
            // Only runs when a token was supplied.
            continuation.invokeOnCancellation { cancellationToken.a() }
        }
    }
}
