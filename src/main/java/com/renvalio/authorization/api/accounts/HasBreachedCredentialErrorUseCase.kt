/*
 * Checks whether a failed response's error body reports breached credentials. It parses the body
 * as JSON into a ChangePasswordErrorResponse and scans it for that error code.
 */
package com.renvalio.authorization.api.accounts

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.renvalio.authorization.api.accounts.service.uk.model.ChangePasswordErrorResponse
import com.renvalio.logging.CrashLogger
import retrofit2.Response

const val BREACHED_CREDENTIALS = "BreachedCredentials"

class HasBreachedCredentialErrorUseCase(private val crashLogger: CrashLogger) {
    private val gson = Gson()

    private fun parseErrorResponse(response: Response<Void>): ChangePasswordErrorResponse? =
        try {
            // Reading the body consumes it, and a null body makes Gson return null.
            gson.fromJson(response.errorBody()?.string(), ChangePasswordErrorResponse::class.java)
        } catch (jsonSyntaxException: JsonSyntaxException) {
            crashLogger.logHandledException(jsonSyntaxException)
            null
        }

    /**
     * An unparseable or empty body, or one without a matching code, yields false.
     */
    operator fun invoke(response: Response<Void>): Boolean =
        parseErrorResponse(response)?.errors?.any { it.errorCode == BREACHED_CREDENTIALS } ?: false
}
