/*
 * Retrofit response helpers: one throws HttpException for a non-2xx result, and the others read
 * the conversation header.
 */
package com.renvalio.network

import retrofit2.HttpException
import retrofit2.Response

fun Response<Void>.checkIsSuccessful() {
    if (!isSuccessful) {
        throw HttpException(this)
    }
}

fun Response<*>.conversationId(): String? = headers()["x-je-conversation"]

@Suppress("ktlint")
fun Response<*>.conversationIdOrEmpty(): String = conversationId() ?: ""
