/*
 * Extracts the WWW-Authenticate header from a Retrofit response, storing its raw value, and gives
 * null when the header is absent.
 */
package com.renvalio.authorization.api.authorize

import retrofit2.Response

class WWWAuthHeader {
    lateinit var schemeAndUrl: String

    companion object {
        fun <T> parse(response: Response<T>): WWWAuthHeader? {
            val schemeAndUrl = response.headers()["WWW-Authenticate"] ?: return null
            return WWWAuthHeader().apply {
                this.schemeAndUrl = schemeAndUrl
            }
        }
    }
}
