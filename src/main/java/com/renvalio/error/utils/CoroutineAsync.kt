/*
 * Starts suspending work inside a given CoroutineScope and hands its result to non-suspending
 * code, either through LiveData or a callback. Each function launches on the scope, then starts a
 * child AbstractCoroutine whose onCompleted forwards the value; only a normal completion calls
 * onCompleted, so a block that throws reports nothing. The variants taking a Continuation let
 * callers without suspend support run a suspend function by passing that Continuation straight to
 * it.
 */
@file:JvmName("CoroutineAsync")

package com.renvalio.error.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.renvalio.error.model.BoomResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.AbstractCoroutine
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

@InternalCoroutinesApi
fun <D, T> runAsync(
    scope: CoroutineScope,
    block: (Continuation<BoomResult<D, T>>) -> Any?
): LiveData<BoomResult<D, T>> {
    val liveData = MutableLiveData<BoomResult<D, T>>()
    // Observers get loading first; postValue hands values to the main thread, so if the result is
    // posted before loading is dispatched, only the result is delivered.
    liveData.postValue(BoomResult.loading())

    scope.launch {
        val coroutine = object : AbstractCoroutine<BoomResult<D, T>>(coroutineContext, true, true) {
            override fun onCompleted(value: BoomResult<D, T>) {
                liveData.postValue(value)
            }
        }
        // block calls a suspend function with the Continuation it is handed, the way Java calls
        // one, and returns its result or the suspended marker.
        coroutine.start(CoroutineStart.DEFAULT, Unit) { suspendCoroutineUninterceptedOrReturn { block(it) } }
    }
    return liveData
}

@InternalCoroutinesApi
fun <T> runAsyncSuspend(scope: CoroutineScope, block: suspend () -> T, callback: (T) -> Unit) {
    scope.launch {
        object : AbstractCoroutine<T>(coroutineContext, true, true) {
            override fun onCompleted(value: T) {
                callback(value)
            }
        }.start(CoroutineStart.DEFAULT, Unit) { block() }
    }
}

@InternalCoroutinesApi
@Throws(InterruptedException::class)
fun <T> runBlockingSuspend(block: (Continuation<T>) -> (suspend () -> T), callback: (T) -> Unit) {
    runBlocking<Unit> {
        val coroutine = object : AbstractCoroutine<T>(coroutineContext, true, true) {
            override fun onCompleted(value: T) {
                callback(value)
            }
        }
        // block receives the not yet started coroutine as its Continuation and returns the body to
        // run; runBlocking then waits for this child, so callback has run before the function
        // returns.
        val body = block(coroutine)
        coroutine.start(CoroutineStart.DEFAULT, Unit) { body() }
    }
}

@InternalCoroutinesApi
fun <T> runAsync(scope: CoroutineScope, block: (Continuation<T>) -> Any?, callback: (T) -> Unit) {
    scope.launch {
        val coroutine = object : AbstractCoroutine<T>(coroutineContext, true, true) {
            override fun onCompleted(value: T) {
                callback(value)
            }
        }
        coroutine.start(CoroutineStart.DEFAULT, Unit) { suspendCoroutineUninterceptedOrReturn { block(it) } }
    }
}
