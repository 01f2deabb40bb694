/*
 * Handles sign-up, forgot-password and reset-password requests over two Retrofit services:
 * publicApiService serves the terms and account creation, and kongService serves the password
 * flows. Each public call runs on the io context and turns any thrown exception into an Error
 * result for the same input. Sign-up fetches the current terms id, sends it with the user's
 * details and the installation and device data, and then lets OnCreateAccountHandler build the
 * result from the HTTP outcome. Password responses are sorted by status code into result types
 * that carry the response's conversation id.
 */
package com.renvalio.authorization.api.accounts

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.accounts.service.uk.UkAccountKongService
import com.renvalio.authorization.api.accounts.service.uk.UkAccountService
import com.renvalio.authorization.api.accounts.service.uk.model.ChangePasswordRequest
import com.renvalio.authorization.api.accounts.service.uk.model.CreateAccountRequest
import com.renvalio.authorization.api.accounts.service.uk.model.CreateAccountResponse
import com.renvalio.authorization.api.accounts.service.uk.model.ResetPasswordRequest
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.network.conversationId
import java.util.Locale
import kotlinx.coroutines.withContext
import retrofit2.Response

class UkAccountServiceClient(
    private val publicApiService: UkAccountService,
    private val kongService: UkAccountKongService,
    private val preferences: RenvaLioPreferences,
    private val dynamicConfig: DynamicConfig,
    private val onCreateAccountHandler: OnCreateAccountHandler,
    private val coroutineContexts: CoroutineContexts,
    private val networkConfiguration: NetworkConfiguration,
    private val hasBreachedCredentialErrorUseCase: HasBreachedCredentialErrorUseCase
) : AccountServiceClient {

    override suspend fun getSocialProviders(): SocialProvidersResult {
        // This throws instead of returning a result, and no catch surrounds it, so the exception
        // reaches the caller.
        throw UnsupportedOperationException("Social Providers endpoint not supported in UK")
    }

    override suspend fun createAccount(accountDetails: Credentials.AccountDetails.Legacy) = withContext(coroutineContexts.io) {
        try {
            val response = publicApiService.getTerms().await()
            if (!response.isSuccessful) {
                // If fetching the terms fails, the account is never created, because there is no
                // terms id to accept.
                return@withContext ConnectResult.FailedToRetrieveTerms(accountDetails, response.conversationId())
            }
            // A successful response with a null body throws here, and the catch below turns that
            // into ConnectResult.Error.
            val termsAndConditionsId = response.body()!!.id
            createAccountAndLogin(accountDetails, termsAndConditionsId)
        } catch (e: Exception) {
            ConnectResult.Error(accountDetails, e)
        }
    }

    private suspend fun createAccountAndLogin(accountDetails: Credentials.AccountDetails, termsAndConditionsId: Int): ConnectResult {
        val response = requestAccountCreation(accountDetails, termsAndConditionsId)
        // The handler gets only the success flag and the status code, so the CreateAccountResponse
        // body is never read on this path.
        return onCreateAccountHandler.onCreateAccount(response.isSuccessful, response.code(), accountDetails)
    }

    private suspend fun requestAccountCreation(accountDetails: Credentials.AccountDetails, termsAndConditionsId: Int): Response<CreateAccountResponse> {
        // The request mixes user input with the installation id from preferences and device fields
        // from dynamicConfig, and attaches the terms id fetched just before.
        val requestBody = CreateAccountRequest(
            password = accountDetails.password,
            firstName = accountDetails.firstName,
            lastName = accountDetails.lastName,
            emailAddress = accountDetails.emailAddress,
            installationId = preferences.installationId,

            modelName = dynamicConfig.deviceModel,
            deviceType = dynamicConfig.deviceType,
            termsAndConditionId = termsAndConditionsId,
            doesWantNewsletter = accountDetails.wantsNewsletter
        )

        return publicApiService.createAccount(requestBody).await()
    }

    override suspend fun forgotPassword(email: String): ForgotPasswordResult = withContext(coroutineContexts.io) {
        try {
            // The tenant is sent lowercased. If the tenant header is missing, the getter throws
            // inside this try, and the call yields ForgotPasswordResult.Error.
            val response = kongService.resetPassword(
                request = ResetPasswordRequest(email),
                tenant = lowerCaseApiTenant
            )

            mapForgotPasswordResponse(response, email)
        } catch (e: Exception) {
            ForgotPasswordResult.Error(email, e)
        }
    }

    override suspend fun resetPassword(token: String, newPassword: String): ResetPasswordResult = withContext(coroutineContexts.io) {
        try {
            // The reset token goes into the path.
            val response = kongService.changePassword(
                token = token,
                password = ChangePasswordRequest(newPassword),
                tenant = lowerCaseApiTenant
            )

            mapResetPasswordResponse(response, token)
        } catch (e: Exception) {
            ResetPasswordResult.Error(token, e)
        }
    }

    private fun mapForgotPasswordResponse(response: Response<Void>, email: String): ForgotPasswordResult {
        // Only exact codes match. For example, 201 gives Success and 400 gives EmailNotFound,
        // while any other code, including 200 or 404, gives UnknownError.
        return when (response.code()) {
            201 -> createForgotPasswordSuccess(email, response)
            400 -> createEmailNotFoundResult(email, response)
            else -> createForgotPasswordUnknownError(email, response)
        }
    }

    private fun mapResetPasswordResponse(response: Response<Void>, token: String): ResetPasswordResult {
        return when (response.code()) {
            // Only 204 counts as success, so a 200 here would map to UnknownError. A 400 is split
            // further below.
            204 -> createResetPasswordSuccess(token, response)
            400 -> createBreachedCredentialsResult(token, response)
            else -> createResetPasswordUnknownError(token, response)
        }
    }

    private fun createForgotPasswordSuccess(email: String, response: Response<Void>): ForgotPasswordResult.Success {
        return ForgotPasswordResult.Success(email, response.conversationId())
    }

    private fun createResetPasswordSuccess(token: String, response: Response<Void>): ResetPasswordResult.Success {
        return ResetPasswordResult.Success(token, response.conversationId())
    }

    private fun createEmailNotFoundResult(email: String, response: Response<Void>): ForgotPasswordResult.EmailNotFound {
        return ForgotPasswordResult.EmailNotFound(email, response.conversationId())
    }

    private fun createForgotPasswordUnknownError(email: String, response: Response<Void>): ForgotPasswordResult.UnknownError {
        return ForgotPasswordResult.UnknownError(email, response.conversationId())
    }

    private fun createResetPasswordUnknownError(token: String, response: Response<Void>): ResetPasswordResult.UnknownError {
        return ResetPasswordResult.UnknownError(token, response.conversationId())
    }

    /**
     * A 400 means one of two things. If the use case finds a breached-credential error in the
     * response, the new password was rejected. Otherwise the token is treated as invalid.
     */
    private fun createBreachedCredentialsResult(token: String, response: Response<Void>) = if (hasBreachedCredentialErrorUseCase(response)) {
        ResetPasswordResult.BreachedCredentials(token, response.conversationId())
    } else {
        ResetPasswordResult.InvalidToken(token, response.conversationId())
    }

    /**
     * The getter recomputes the value on every access. The English locale keeps lowercasing stable
     * on devices whose locale has special casing rules, such as Turkish dotted and dotless i.
     */
    private val lowerCaseApiTenant: String
        get() = networkConfiguration.apiTenantHeader!!.lowercase(Locale.ENGLISH)
}
