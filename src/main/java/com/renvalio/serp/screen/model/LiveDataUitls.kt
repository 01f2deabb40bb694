package com.renvalio.serp.screen.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Allows to await for first emission predicate is true.
 * After predicate is true subscription to liveData is canceled.
 */
suspend inline fun <T> LiveData<T>.awaitFirst(crossinline predicate: (T) -> Boolean): T {
    // Must run on the main thread, as observeForever requires. If a matching value is already set,
    // it is delivered at once and resumes immediately.
    return suspendCancellableCoroutine { continuation ->
        val observer = object : Observer<T> {
            override fun onChanged(value: T) {
                if (predicate(value)) {
                    removeObserver(this)
                    continuation.resume(value)
                }
            }

        }
        observeForever(observer)

        // Removes the observer if the caller is cancelled before any match.
        continuation.invokeOnCancellation {
            removeObserver(observer)
        }
    }
}
