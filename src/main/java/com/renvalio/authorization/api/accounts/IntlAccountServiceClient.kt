/*
 * Turns account operations (sign-up, forgot password, password reset and social sign-in provider
 * lookup) into calls on an injected account service and maps each HTTP outcome to a sealed result
 * type. Each public method switches to the IO context, builds a request from its arguments plus
 * the fixed country code, tenant header or device type, awaits the response and then branches on
 * the status code. Any exception raised inside that block is caught and returned as an Error
 * result, so callers get a value rather than a throw. Account creation hands the raw response to
 * OnCreateAccountHandler, which decides between connecting and reporting a failure.
 */
package com.renvalio.authorization.api.accounts

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.accounts.service.intl.IntlAccountService
import com.renvalio.authorization.api.accounts.service.intl.model.CreateAccountParams
import com.renvalio.authorization.api.accounts.service.intl.model.ForgotPasswordRequest
import com.renvalio.authorization.api.accounts.service.intl.model.IntlSocialProvider
import com.renvalio.authorization.api.accounts.service.intl.model.IntlSocialProvidersResponse
import com.renvalio.authorization.api.accounts.service.intl.model.ResetPasswordRequest
import com.renvalio.authorization.api.config.SocialProviderConfig
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.network.conversationId
import kotlinx.coroutines.withContext

/**
 * Implements AccountServiceClient for the service injected here; the country code and network
 * configuration are fixed for the lifetime of the instance and applied to every request.
 */
public class IntlAccountServiceClient(
    public val service: IntlAccountService,
    private val countryCode: CountryCode,
    private val networkConfiguration: NetworkConfiguration,
    private val dynamicConfig: DynamicConfig,
    private val onCreateAccountHandler: OnCreateAccountHandler,
    private val coroutineContexts: CoroutineContexts,
) : AccountServiceClient {

    override suspend fun createAccount(accountDetails: Credentials.AccountDetails.Legacy): ConnectResult =
        withContext(coroutineContexts.io) {
            return@withContext try {
                val createAccountParams = CreateAccountParams(
                    accountDetails,
                    countryCode,
                )

                // Success is judged by the handler from the response, not here, so a non-2xx
                // status does not throw and reaches the handler as isSuccessful = false.
                val response = service.createUser(createAccountParams.toMap()).await()

                // On success the handler connects with the same details through the authorization
                // client. On failure, codes 400, 403 and 409 become UserExistsOrInvalidDetails and
                // any other code, for example 500, becomes UnknownError.
                onCreateAccountHandler.onCreateAccount(
                    isSuccessful = response.isSuccessful,
                    responseCode = response.code(),
                    details = accountDetails,
                    conversationId = response.conversationId(),
                )
            } catch (e: Exception) {
                // Also catches exceptions thrown by the handler's connect call, so a failed
                // connect after a successful sign-up is reported here as an Error carrying the
                // original details.
                ConnectResult.Error(accountDetails, e)
            }
        }

    override suspend fun forgotPassword(email: String): ForgotPasswordResult =
        withContext(coroutineContexts.io) {
            return@withContext try {
                val forgotPasswordRequest = ForgotPasswordRequest(
                    email = email,
                    tenant = networkConfiguration.apiTenantHeader,
                    deviceType = dynamicConfig.deviceType ?: UNKNOWN_DEVICE_TYPE,
                )

                val response = service.postForgotPasswordRequest(forgotPasswordRequest).await()

                // Only exact codes are matched: 200 gives Success, 404 gives EmailNotFound, and
                // any other code, such as 201 or 500, gives UnknownError.
                when (response.code()) {
                    200 -> ForgotPasswordResult.Success(
                        email = email,
                        conversationId = response.conversationId(),
                    )
                    404 -> ForgotPasswordResult.EmailNotFound(
                        email = email,
                        conversationId = response.conversationId(),
                    )
                    else -> ForgotPasswordResult.UnknownError(
                        email = email,
                        conversationId = response.conversationId(),
                    )
                }
            } catch (e: Exception) {
                ForgotPasswordResult.Error(email, e)
            }
        }

    override suspend fun getSocialProviders(): SocialProvidersResult =
        withContext(coroutineContexts.io) {
            try {
                // The result of this call is used directly as the response, with no await as in
                // the other methods.
                val response = service.getSocialProviders(networkConfiguration.apiTenantHeader)
                when (response.code()) {
                    200 -> {
                        // If the 200 body is null, the !! throws, and the catch below turns that
                        // into SocialProvidersResult.Error.
                        val socialProviders = response.body()!!.toSocialProviderConfigs(countryCode)
                        // Empty is returned when no Google or Facebook entries remain. For
                        // example, a body listing only "Twitter" is filtered to nothing and yields
                        // Empty.
                        if (socialProviders.isEmpty()) SocialProvidersResult.Empty else SocialProvidersResult.Success(
                            socialProviders
                        )
                    }
                    else -> SocialProvidersResult.Error
                }
            } catch (e: Exception) {
                SocialProvidersResult.Error
            }
        }

    override suspend fun resetPassword(token: String, newPassword: String) =
        withContext(coroutineContexts.io) {
            try {
                val request = ResetPasswordRequest(
                    newPassword,
                    networkConfiguration.apiTenantHeader
                )

                val response = service.postResetPasswordRequest(token, request).await()

                when (response.code()) {
                    200 -> ResetPasswordResult.Success(
                        password = token,
                        conversationId = response.conversationId()
                    )
                    // The server codes 400, 404 and 500 are all reported as an invalid token, and
                    // only codes outside 200 and these three reach UnknownError.
                    400, 404, 500 -> ResetPasswordResult.InvalidToken(
                        password = token,
                        conversationId = response.conversationId()
                    )
                    else -> ResetPasswordResult.UnknownError(
                        password = token,
                        conversationId = response.conversationId()
                    )
                }
            } catch (e: Exception) {
                ResetPasswordResult.Error(token, e)
            }
        }

    public companion object {

        /**
         * Provider names from the server are compared to these constants ignoring case, so
         * "google" and "GOOGLE" both match.
         */
        public const val FACEBOOK_SOCIAL_PROVIDER: String = "Facebook"
        public const val GOOGLE_SOCIAL_PROVIDER: String = "Google"
        public const val UNKNOWN_DEVICE_TYPE: String = "Unknown"
    }
}

// An unsupported provider name makes the whole result empty.
private fun IntlSocialProvidersResponse.toSocialProviderConfigs(countryCode: CountryCode): List<SocialProviderConfig> =
    providers.filterSocialProviders().map { intlSocialProvider ->
        when {
            // Each entry keeps its own client id and scopes, and every config receives the same
            // client-level country code.
            intlSocialProvider.providerName.equals(
                IntlAccountServiceClient.GOOGLE_SOCIAL_PROVIDER,
                ignoreCase = true
            ) ->
                SocialProviderConfig.GoogleSocialProviderConfig(
                    countryCode,
                    intlSocialProvider.clientId,
                    intlSocialProvider.scopes
                )
            intlSocialProvider.providerName.equals(
                IntlAccountServiceClient.FACEBOOK_SOCIAL_PROVIDER,
                ignoreCase = true
            ) ->
                SocialProviderConfig.FacebookSocialProviderConfig(
                    countryCode,
                    intlSocialProvider.clientId,
                    intlSocialProvider.scopes
                )
            else -> return emptyList()
        }
    }

/**
 * Keeps only entries named Google or Facebook, ignoring case, and preserves their order. This lets
 * the mapping above see only those two names.
 */
private fun List<IntlSocialProvider>.filterSocialProviders() = filter { intlSocialProvider ->
    intlSocialProvider.providerName.equals(
        IntlAccountServiceClient.GOOGLE_SOCIAL_PROVIDER,
        ignoreCase = true
    ) ||
        intlSocialProvider.providerName.equals(IntlAccountServiceClient.FACEBOOK_SOCIAL_PROVIDER, ignoreCase = true)
}
