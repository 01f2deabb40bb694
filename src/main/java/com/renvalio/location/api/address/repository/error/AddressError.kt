/*
 * Failure categories for address lookups; Http also keeps the status code and the error body.
 */
package com.renvalio.location.api.address.repository.error

sealed class AddressError {
    data class Http(val code: Int, val errorBody: String): AddressError()
    object Connection: AddressError()
    object Api: AddressError()
    object Unknown: AddressError()
}
