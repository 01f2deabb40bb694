/*
 * Pairs a decoded response body with the HTTP headers it arrived with.
 */
package com.renvalio.error.model

import okhttp3.Headers

data class ResponseWithHeaders<T>(
    val data: T,
    val headers: Headers
)
