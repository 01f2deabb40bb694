/*
 * A closed set of repository failures, so a when over ConsumerError needs no else branch.
 */
package com.renvalio.consumer.api.repository.error

sealed class ConsumerError {
    data class HttpError(val code: Int, val errorBody: String) : ConsumerError()
    data class UnsupportedEndpointError(val message: String) : ConsumerError()
    object UnknownError : ConsumerError()
    object ConnectionError : ConsumerError()
}
