package com.renvalio.utilities.api

/**
 * Receives the outcome of one API request.
 */
interface GenericResponseCallback<T> {
    fun onSuccess(response: T)

    fun onFailure(throwable: Throwable)
}
