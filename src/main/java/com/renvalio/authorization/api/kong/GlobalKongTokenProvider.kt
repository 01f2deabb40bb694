package com.renvalio.authorization.api.kong

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.kong.service.model.domain.DomainKongToken
import com.renvalio.network.ClientTokenProvider
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.time.TimeProvider
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.newSingleThreadContext
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withContext

/**
 * In minutes. A token is refreshed once it is this close to expiry.
 */
private const val MIN_TIME_BEFORE_EXPIRY_SCHEDULE_REFRESH = 15L

class GlobalKongTokenProvider(
    private val connectivityChecker: ConnectivityChecker,
    private val preferences: RenvaLioPreferences,
    private val timeProvider: TimeProvider,
    private val kongTokenServiceClient: KongTokenServiceClient
) : ClientTokenProvider {

    /**
     * All token reads, fetches and writes run on this one thread, so concurrent callers queue
     * rather than fetching at once.
     */
    val single: ExecutorCoroutineDispatcher = newSingleThreadContext("single")

    /**
     * Blocks the calling thread until the cached lookup and any network fetch finish.
     */
    override fun getClientToken(): String? = blockingGetClientToken()

    override fun destroyCachedToken() = blockingDestroyCachedToken()

    private fun blockingGetClientToken(): String? {
        return runBlocking {
            withContext(single) {
                //Get the cached token and return if not null
                val cachedToken = preferences.getKongClientToken()
                // A null or blank cached token is treated as no token.
                if (cachedToken.isNullOrBlank()) {
                    // If we cannot contact the network we can't do anything so just send back null
                    if (!connectivityChecker.isConnectedToNetwork()) {
                        return@withContext null
                    }
                    // Request a new token since we don't have one and we are connected
                    val newToken = kongTokenServiceClient.getClientToken()
                    if (newToken != null) {
                        // Update our shared preferences with the new token + expiry time
                        // but only if we got a valid response from the server
                        storeKongToken(newToken)
                        return@withContext newToken.clientToken
                    } else {
                        return@withContext null
                    }
                } else {
                    // We have a token and its not null or empty...
                    if (connectivityChecker.isConnectedToNetwork()) {
                        // We have a token and internet, so lets check the expiry time
                        val refreshTime = preferences.getKongClientTokenRefreshTime()
                        // A failed refresh falls back to the cached token, even if it has already
                        // expired.
                        if (isRefreshDue(refreshTime)) {
                            val newToken = kongTokenServiceClient.getClientToken()
                            if (newToken != null) {
                                // Update our shared preferences with the new token + expiry time
                                // but only if we got a valid response from the server
                                storeKongToken(newToken)
                                return@withContext newToken.clientToken
                            } else {
                                // refresh failed, fall back to the cached token
                                return@withContext cachedToken
                            }
                        } else {
                            return@withContext cachedToken
                        }
                    } else {
                        // can't check, just return the cached token
                        return@withContext cachedToken
                    }
                }
            }
        }
    }

    private fun blockingDestroyCachedToken() {
        runBlocking {
            // Runs on the same thread as lookups, so it can't interleave with a fetch in progress.
            withContext(single) {
                preferences.destroyKongToken()
            }
        }
    }

    private fun storeKongToken(token: DomainKongToken) {
        // expiresIn is in seconds, and the stored value is an absolute time in ms. E.g. now
        // 1,000,000 and expiresIn 3600 gives 4,600,000.
        val tokenExpiresInAbsolute = timeProvider.currentTimeMillis() + TimeUnit.SECONDS.toMillis(token.expiresIn)
        preferences.updateKongToken(token.clientToken, tokenExpiresInAbsolute)
    }

    /**
     * With expiry 4,600,000 a refresh is due after 3,700,000, which is 900,000 ms earlier. Tokens
     * lasting under 15 minutes are refreshed on every online call.
     */
    private fun isRefreshDue(refreshTime: Long): Boolean {
        // The refresh time is the
        // absolute time of token expiry
        val absoluteTokenExpiryTime = refreshTime
        // Get the current time
        val currentTime = timeProvider.currentTimeMillis()
        // Check if the token expires within the next 15mins
        return currentTime > absoluteTokenExpiryTime - TimeUnit.MINUTES.toMillis(MIN_TIME_BEFORE_EXPIRY_SCHEDULE_REFRESH)
    }
}
