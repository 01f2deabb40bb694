/*
 * Failures repository calls report; sealed, so a when over it is exhaustive.
 */
package com.renvalio.restaurantinfo.repository

sealed class InfoError {
    data class HttpError(val code: Int) : InfoError()
    object ConnectionError : InfoError()
    object FsaError : InfoError()
}
