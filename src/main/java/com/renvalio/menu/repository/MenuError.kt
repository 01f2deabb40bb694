/*
 * Failure categories: HTTP status, no network, or anything else.
 */
package com.renvalio.menu.repository

sealed class MenuError {
    data class HttpError(val code: Int) : MenuError()
    object UnknownError : MenuError()
    object ConnectionError : MenuError()
}
