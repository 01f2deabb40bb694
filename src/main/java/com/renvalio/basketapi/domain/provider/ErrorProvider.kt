/*
 * Builds an ErrorInfo from a thrown exception. Only a retrofit HttpException yields a status code
 * and a parsed body; any other throwable gives null code and body with empty log text.
 */
package com.renvalio.basketapi.domain.provider

import com.google.gson.Gson
import com.renvalio.basketapi.domain.model.ErrorInfo
import com.renvalio.basketapi.network.model.error.Error
import com.renvalio.basketapi.network.model.error.ErrorType
import javax.inject.Inject
import retrofit2.HttpException

class ErrorProvider @Inject constructor() {
    private val gson = Gson()

    /**
     * A missing body makes fromJson return null, so the next line throws. That case and malformed
     * JSON both land in the catch, which keeps the status code but drops the body.
     */
    private fun HttpException.buildErrorInfo() = try {
        val error = gson.fromJson(response()?.errorBody()?.string(), Error::class.java)
        val innerError = error.innerErrors.firstOrNull()
        ErrorInfo(code(), error, error.errorType.toText(), innerError?.errorType.toText())
    } catch (e: Throwable) {
        ErrorInfo(code(), null, "", "")
    }

    private fun ErrorType?.toText(): String = this?.toString() ?: ""

    fun getError(throwable: Throwable): ErrorInfo =
        if (throwable is HttpException) {
            throwable.buildErrorInfo()
        } else {
            ErrorInfo(null, null, "", "")
        }
}
