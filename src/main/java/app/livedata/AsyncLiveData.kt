/*
 * Both functions launch the suspending block in the receiver scope and return a LiveData at once,
 * before the block finishes. A Success result is posted into that LiveData. On Failure, the first
 * function passes the error to the callback and leaves the value unset, while the second posts
 * null.
 */
package app.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import result.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun <R, T> CoroutineScope.runAsyncLiveData(
    error: (R) -> Unit,
    block: suspend () -> Result<R, T>
): LiveData<T?> {
    val onSuccess = MutableLiveData<T?>()
    launch {
        when (val result = block()) {
            is Result.Success -> onSuccess.postValue(result.value)
            is Result.Failure -> error(result.error)
        }
    }
    return onSuccess
}

fun <R, T> CoroutineScope.runAsyncLiveDataErrorNull(
    block: suspend () -> Result<R, T>
): LiveData<T?> {
    val onSuccess = MutableLiveData<T?>()
    launch {
        when (val result = block()) {
            is Result.Success -> onSuccess.postValue(result.value)
            is Result.Failure -> {
                // Observers see null here, the same as a successful null value.
                onSuccess.postValue(null)
            }
        }
    }
    return onSuccess
}
