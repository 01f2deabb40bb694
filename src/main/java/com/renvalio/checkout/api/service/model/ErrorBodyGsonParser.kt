package com.renvalio.checkout.api.service.model

import com.google.gson.Gson
import retrofit2.HttpException
import javax.inject.Inject

/**
 * Reads the error body of a failed call as the given type. The body can be read only once, so
 * each HttpException is parsed at most once.
 */
class ErrorBodyGsonParser @Inject constructor(private val gson: Gson) {

    fun <T> parse(type: Class<T>, exception: HttpException): T =
        gson.fromJson(exception.response()?.errorBody()?.charStream(), type)
}
