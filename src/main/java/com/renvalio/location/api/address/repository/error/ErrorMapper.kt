/*
 * Turns any Throwable from an address request into an AddressError, checking HttpException, then
 * IOException, then AddressApiError, and falling back to Unknown.
 */
package com.renvalio.location.api.address.repository.error

import com.renvalio.location.api.model.models.data.AddressApiError
import java.io.IOException
import retrofit2.HttpException

internal object ErrorMapper {

    fun map(error: Throwable): AddressError {
        return when (error) {
            is HttpException -> {
                val code = error.code()
                // A missing response or error body becomes an empty string instead of null.
                val errorBody = error.response()?.errorBody()?.string().orEmpty()
                AddressError.Http(code, errorBody)
            }

            is IOException -> AddressError.Connection
            is AddressApiError -> AddressError.Api
            else -> AddressError.Unknown
        }
    }
}
