/*
 * Signs users in, registers accounts and logs them out by calling remote authorization and account
 * clients, and keeps the local account store and auth events in step with the results. Login and
 * account creation switch to the IO context. On a ConnectResult.Success they add the account to
 * AccountStore and then fire the success event; any other result fires the failure event instead.
 * Logout removes the stored account first, and runs LogoutCleaner only if that removal succeeds.
 * Password and social-provider calls pass straight to AccountServiceClient.
 */
package com.renvalio.authorization.api.repository

import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.accounts.AccountServiceClient
import com.renvalio.authorization.api.accounts.ForgotPasswordResult
import com.renvalio.authorization.api.accounts.ResetPasswordResult
import com.renvalio.authorization.api.accounts.SocialProvidersResult
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountResponse
import com.renvalio.authorization.api.accounts.service.global.model.CreateGuestAccountRequest
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient
import com.renvalio.authorization.api.events.AuthEventDispatcher
import com.renvalio.authorization.api.logout.LogoutCleaner
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.utilities.result.Result
import kotlinx.coroutines.withContext
import javax.inject.Inject

class AccountRepository @Inject constructor(
    private val authorizationServiceClient: AuthorizationServiceClient,
    private val globalAccountClient: GlobalAccountClient,
    private val accountServiceClient: AccountServiceClient,
    private val accountStore: AccountStore,
    private val authEventDispatcher: AuthEventDispatcher,
    private val logoutCleaner: LogoutCleaner,
    private val coroutineContexts: CoroutineContexts
) {

    /**
     * All three overloads share loginWithCredentials; only the accepted credential subtype
     * differs.
     */
    suspend fun login(credentials: Credentials.SocialLogin): ConnectResult {
        return loginWithCredentials(credentials)
    }

    suspend fun login(credentials: Credentials.RenvaLioLogin): ConnectResult {
        return loginWithCredentials(credentials)
    }

    suspend fun login(credentials: Credentials.OtacLogin): ConnectResult {
        return loginWithCredentials((credentials))
    }

    private suspend fun loginWithCredentials(credentials: Credentials): ConnectResult =
        withContext(coroutineContexts.io) {
            // apply runs its side effects and then returns the connect result unchanged. The store
            // is updated before listeners receive the success event.
            return@withContext authorizationServiceClient.connect(credentials).apply {
                if (this is ConnectResult.Success) {
                    accountStore.addAccount(this)
                    authEventDispatcher.onAuthenticationSuccessful()
                } else {
                    authEventDispatcher.onAuthenticationFailed()
                }
            }
        }

    suspend fun createAccount(accountDetails: Credentials.AccountDetails): ConnectResult =
        withContext(coroutineContexts.io) {
            // A null or empty challengeAnswer means a plain registration, sent to the global or
            // legacy client by subtype. A non-empty answer sends the same details down the login
            // path as credentials instead.
            if (accountDetails.challengeAnswer.isNullOrEmpty()) {
                return@withContext when (accountDetails) {
                    is Credentials.AccountDetails.Global -> globalAccountClient.createAccount(accountDetails)
                    is Credentials.AccountDetails.Legacy -> accountServiceClient.createAccount(
                        accountDetails
                    )
                }.apply {
                    if (this is ConnectResult.Success) {
                        accountStore.addAccount(this)
                        authEventDispatcher.onAuthenticationSuccessful()
                    } else {
                        authEventDispatcher.onAuthenticationFailed()
                    }
                }
            } else {
                // loginWithCredentials switches to the IO context again inside this one and
                // dispatches the auth events itself, so none are sent here.
                return@withContext loginWithCredentials(accountDetails)
            }
        }

    /**
     * Unlike createAccount, guest creation neither stores an account nor dispatches events. The
     * Result is handed back to the caller as is.
     */
    suspend fun createGuestAccount(
        email: String,
        name: String,
        lastName: String
    ): Result<Throwable, CreateAccountResponse> = withContext(coroutineContexts.io) {
        globalAccountClient.createGuestAccount(
            CreateGuestAccountRequest(
                email = email,
                name = name,
                lastName = lastName
            )
        )
    }

    /**
     * No withContext here, so this runs on the caller's context.
     */
    suspend fun forgotPassword(email: String): ForgotPasswordResult =
        accountServiceClient.forgotPassword(email = email)

    fun getAuthToken(): String? = accountStore.getAuthToken()

    suspend fun getSocialProviders(): SocialProvidersResult =
        accountServiceClient.getSocialProviders()

    suspend fun logout(reason: LogoutReason) {
        withContext(coroutineContexts.io) {
            // A removal error reports a logout failure with the same reason and skips cleanup.
            // Success runs cleanup before the logged-out event.
            when (val result = accountStore.removeAccount()) {
                is Result.Error -> {
                    authEventDispatcher.onLogoutFailure(reason)
                }
                is Result.Success -> {
                    logoutCleaner.cleanUp()
                    authEventDispatcher.onLoggedOut(reason)
                }
            }
        }
    }

    suspend fun resetPassword(password: String, resetToken: String): ResetPasswordResult =
        accountServiceClient.resetPassword(resetToken = resetToken, newPassword = password)
}
