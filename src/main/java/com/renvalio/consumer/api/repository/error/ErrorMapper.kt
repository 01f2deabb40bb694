/*
 * Turns any Throwable into a ConsumerError through one stateless function.
 */
package com.renvalio.consumer.api.repository.error

import retrofit2.HttpException
import java.io.IOException

object ErrorMapper {

    /**
     * The order of branches matters: any IOException subclass becomes ConnectionError, and
     * anything unmatched becomes UnknownError. A missing error body gives an empty string.
     */
    fun map(error: Throwable): ConsumerError = when (error) {
        is HttpException -> ConsumerError.HttpError(
            code = error.code(),
            errorBody = error.response()?.errorBody()?.string().orEmpty()
        )
        is UnsupportedOperationException -> ConsumerError.UnsupportedEndpointError(
            message = error.message.orEmpty()
        )
        is IOException -> ConsumerError.ConnectionError
        else -> ConsumerError.UnknownError
    }
}
