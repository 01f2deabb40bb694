package com.renvalio.location.network.api

import com.renvalio.utilities.api.GenericResponseCallback

/**
 * Wrapper that wraps a Callback and only calls the original callback if not cancelled
 *
 * @param T The result
 */
class CancelableCallbackWrapper<T>(val callback: GenericResponseCallback<T>) :
    GenericResponseCallback<T> {
    /**
     * Checked before each delivery, so once true, results and failures are dropped. Setting it
     * never stops the underlying work.
     */
    var cancelled: Boolean = false

    override fun onFailure(throwable: Throwable) {
        if (!cancelled) {
            callback.onFailure(throwable)
        }
    }

    override fun onSuccess(results: T) {
        if (!cancelled) {
            callback.onSuccess(results)
        }
    }
}
