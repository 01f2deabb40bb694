/*
 * Declares a suspending interceptor that takes a chain exposing the current request and its
 * options, and returns a result.
 */
package app.interceptor

import options.RequestOptions
import request.Request
import request.RequestResult

interface Interceptor {

    suspend fun intercept(chain: Chain): RequestResult

    interface Chain {

        fun request(): Request

        fun options(): RequestOptions
    }
}
