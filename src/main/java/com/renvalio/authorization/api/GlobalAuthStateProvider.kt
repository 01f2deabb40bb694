package com.renvalio.authorization.api

import com.renvalio.authorization.api.authorize.AuthorizationServiceClient
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.api.repository.LogoutReason
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.authorization.api.store.AccountStore.Type
import com.renvalio.authorization.api.tracking.AuthApiTracker
import com.renvalio.authorization.api.tracking.AuthApiTrackingAction
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.time.TimeProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * Serves the JWT for network calls. getAuthToken may block to refresh it, while peekAuthToken only
 * reads the stored value.
 */
class GlobalAuthStateProvider(
    private val accountStore: AccountStore,
    private val accountRepository: AccountRepository,
    private val connectivityChecker: ConnectivityChecker,
    private val authorizationServiceClient: AuthorizationServiceClient,
    private val timeProvider: TimeProvider,
    private val crashLogger: CrashLogger,
    private val authApiTracker: AuthApiTracker,
    private val authOverrides: AuthOverrides = ProdAuthOverrides
) : AuthStateProvider {

    /* This creates a single thread coroutine dispatcher to synchronize the JWT token refresh.
     * You shouldn't generally create separate executors like this and should be using or injecting
     * [Dispatchers] instead but in this rare case we need all refreshes to be synchronized on the
     * same thread, otherwise a race-condition can occur when refreshing the token, where both will
     * expire the second is waiting for (because the first is still refreshing it,
     * allowing the second to refresh the token unnecessarily.
     */
    val single: ExecutorCoroutineDispatcher = newSingleThreadContext("single")

    /** Refresh auth token if the token has expired (or is about to) and then blocking get JWT token from storage */
    private fun blockingGetJwt(): String? {
        // Blocks the caller until any refresh ends. Never call from the single thread itself,
        // because runBlocking would hold the thread that withContext waits for.
        return runBlocking {
            withContext(single) {
                // Read inside single so a caller queued behind a refresh sees the account that
                // refresh stored. With no account there is nothing to refresh.
                val account = accountStore.getAccount() ?: return@withContext null

                // Offline or not yet due returns the stored token unchanged, even if it has
                // expired.
                if (!connectivityChecker.isConnectedToNetwork() || !shouldRefreshToken(account)) {
                    return@withContext account.authToken
                }

                val connectResult = refreshToken(account)
                if (connectResult is ConnectResult.Success) {
                    // Store first so the next queued caller sees the new refreshTime and skips a
                    // second refresh.
                    accountStore.updateAccount(connectResult)
                    crashLogger.logBreadcrumb("Auth token successfully refreshed")
                    return@withContext connectResult.token
                }

                if (connectResult is ConnectResult.RefreshTokenExpired) {
                    // A rejected refresh token cannot recover, so the session ends here.
                    accountRepository.logout(LogoutReason.RefreshTokenExpired)
                    authApiTracker.track(
                        authApiTrackingAction = AuthApiTrackingAction.LogoutExpired(connectResult.conversationId)
                    )

                    crashLogger.logHandledException(
                        exception = Exception(
                            "$className: Refresh token rejected - user forcefully logged out"
                        )
                    )
                } else if (connectResult is ConnectResult.IncapsulaBlockError) {
                    crashLogger.logHandledException(
                        exception = Exception(
                            "$className: Refresh token request blocked by Incapsula"
                        )
                    )
                } else if (connectResult is ConnectResult.TooManyConnections) {
                    crashLogger.logHandledException(
                        exception = Exception(
                            "$className: Refresh token request failed: too many connections"
                        )
                    )

                } else {
                    crashLogger.logBreadcrumb("Refresh token request failed")
                }

                // Every failed refresh yields null, never the old token.
                return@withContext null
            }
        }
    }

    private fun toRefreshCredentials(info: AccountStore.AccountInfo): Credentials.Refresh {
        // Account type chooses the credential kind. Each carries the same stored refresh token.
        return when (accountStore.getAccountType(info)) {
            Type.GUEST -> Credentials.Refresh.OtacLogin(info.refreshToken)
            Type.SOCIAL -> Credentials.Refresh.SocialLogin(info.refreshToken)
            Type.NATIVE -> Credentials.Refresh.RenvaLioLogin(info.refreshToken)
        }
    }

    private fun isRefreshDue(info: AccountStore.AccountInfo): Boolean {
        // Due one minute early: with refreshTime 600000 ms, refresh starts once now passes 540000.
        return timeProvider.currentTimeMillis() > info.refreshTime - TimeUnit.MINUTES.toMillis(1)
    }

    /**
     * The debug override forces a refresh on every getAuthToken call.
     */
    private fun shouldRefreshToken(info: AccountStore.AccountInfo) = if (authOverrides.isAuthTokenExpiredForDebug) {
        true
    } else {
        isRefreshDue(info)
    }

    internal suspend fun refreshToken(account: AccountStore.AccountInfo): ConnectResult {
        val credentials = toRefreshCredentials(account)

        // An empty refresh token skips the network call and is reported as expired, which leads to
        // logout.
        if (account.refreshToken.isEmpty()) {
            val exception = Exception(
                "Trying to refresh the token with a empty token" +
                        " for account=[$account]" +
                        " which should result in session expiry / user logout"
            )
            crashLogger.logHandledException(exception)
            return ConnectResult.RefreshTokenExpired(credentials)
        }

        // This enables to test the logout behaviour without removing network or expiring refresh token
        if (authOverrides.shouldFailNextRefreshAttempt) {
            return ConnectResult.RefreshTokenExpired(credentials, null)
        }

        return authorizationServiceClient.connect(credentials)
    }

    override fun getAuthToken(): String? {
        return blockingGetJwt()
    }

    override fun peekAuthToken(): String? {
        // Never refreshes or blocks, so the token may already be expired.
        return accountStore.getAuthToken()
    }

    override fun isUserLoggedIn(): Boolean {
        // Logged in means an account is stored, whatever its token's expiry.
        return accountStore.getAccount() != null
    }

    override fun isLoggedInSocial(): Boolean {
        val account = accountStore.getAccount() ?: return false
        // Only social accounts report true
        return when (accountStore.getAccountType(account)) {
            Type.SOCIAL -> true
            else -> false
        }
    }
}
