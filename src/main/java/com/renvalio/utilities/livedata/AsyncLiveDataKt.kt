/*
 * Launches a suspending block in the receiver scope and returns a LiveData set to its result once
 * the block finishes; the Either variants differ in how a Left is handled.
 */
package com.renvalio.utilities.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <T> CoroutineScope.runAsyncLiveData(block: suspend () -> T): LiveData<T> {
    val liveData = MutableLiveData<T>()
    launch {
        // postValue may be called from any thread; the LiveData stays empty if the block throws or
        // the scope is cancelled first.
        liveData.postValue(block())
    }
    return liveData
}

/**
 * Observers see null both for a Left and for a Right holding null.
 */
fun <R, T> CoroutineScope.runAsyncLiveDataErrorNull(block: suspend () -> Either<R, T>): LiveData<T?> {
    val liveData = MutableLiveData<T?>()
    launch {
        when (val errorOrValue = block()) {
            is Either.Right -> liveData.postValue(errorOrValue.b)
            is Either.Left -> liveData.postValue(null)
        }
    }
    return liveData
}

/**
 * A Left posts nothing, so observers never hear of the failure.
 */
fun <R, T> CoroutineScope.runAsyncLiveDataIgnoreError(block: suspend () -> Either<R, T>): LiveData<T> {
    val liveData = MutableLiveData<T>()
    launch {
        when (val errorOrValue = block()) {
            is Either.Right -> liveData.postValue(errorOrValue.b)
            is Either.Left -> {
            }
        }
    }
    return liveData
}

fun <R, T> CoroutineScope.runAsyncLiveData(
    error: (R) -> Unit,
    block: suspend () -> Either<R, T>
): LiveData<T> {
    val liveData = MutableLiveData<T>()
    launch {
        when (val errorOrValue = block()) {
            is Either.Right -> liveData.postValue(errorOrValue.b)
            is Either.Left -> error(errorOrValue.a)
        }
    }
    return liveData
}
