/*
 * Creates native and guest accounts through GlobalAccountService, with CountryCode supplying the
 * tenant path for both. Native sign-up maps the credentials to a request body and posts it on the
 * IO context. OnCreateAccountHandler then turns the HTTP outcome into a ConnectResult. Guest
 * sign-up posts the caller's request unchanged and wraps the parsed body, or any throwable, in a
 * Result.
 */
package com.renvalio.authorization.api.accounts.service.global

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.accounts.OnCreateAccountHandler
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountRequestMapper
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountResponse
import com.renvalio.authorization.api.accounts.service.global.model.CreateGuestAccountRequest
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success
import kotlinx.coroutines.withContext

class GlobalAccountClient(
    private val service: GlobalAccountService,
    private val countryCode: CountryCode,
    private val onCreateAccountHandler: OnCreateAccountHandler,
    private val createAccountRequestMapper: CreateAccountRequestMapper,
    private val coroutineContexts: CoroutineContexts
) {

    suspend fun createAccount(details: Credentials.AccountDetails.Global): ConnectResult =
        withContext(coroutineContexts.io) {
            try {
                // The raw Response does not throw on a non-2xx status, so the success flag and the
                // code reach the handler.
                val response = service.createAccount(
                    countryCode.tenant(),
                    createAccountRequestMapper.mapToAccountDetails(details)
                )
                onCreateAccountHandler.onCreateAccount(
                    response.isSuccessful,
                    response.code(),
                    details
                )
            } catch (e: Exception) {
                // Exceptions from the mapper, the call or the handler become an Error that carries
                // the submitted details.
                ConnectResult.Error(details, e)
            }
        }

    suspend fun createGuestAccount(request: CreateGuestAccountRequest): Result<Throwable, CreateAccountResponse> =
        try {
            // No IO context switch is made here, and a non-2xx reply arrives as an exception
            // thrown by the service.
            service.createGuestAccount(countryCode.tenant(), request).success()
        } catch (error: Throwable) {
            error.error()
        }
}
