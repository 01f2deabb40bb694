/*
 * Looks up the device advertising ID on the IO dispatcher and stores its SHA-256 hash in
 * preferences. An empty string is stored instead when ad tracking is limited or the lookup throws.
 * The injected constructor binds the lookup to the Application context, while the primary
 * constructor accepts any supplier of the info.
 */
package com.renvalio.app.util

import android.app.Application
import arrow.core.Either
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.renvalio.app.content.RenvaLioPreferences
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.logDebug
import com.renvalio.logging.logError
import com.renvalio.utilities.Hasher
import javax.inject.Inject
import kotlinx.coroutines.withContext

class UpdateAdvertisingIdUseCase(
    private val dispatchers: CoroutineContexts,
    private val preferences: RenvaLioPreferences,
    private val crashLogger: CrashLogger,
    private val getAdvertisingIdInfo: () -> AdvertisingIdClient.Info
) {
    private val loggerTag = { "UpdateAdvertisingIdUseCase" }

    @Inject
    constructor(
        context: Application,
        dispatchers: CoroutineContexts,
        preferences: RenvaLioPreferences,
        crashLogger: CrashLogger
    ) : this(
        dispatchers = dispatchers,
        preferences = preferences,
        crashLogger = crashLogger,
        getAdvertisingIdInfo = { AdvertisingIdClient.getAdvertisingIdInfo(context) }
    )

    suspend operator fun invoke() {
        // A thrown exception from the lookup or the hashing becomes Left rather than escaping to
        // the caller.
        val result = Either.catch {
            withContext(dispatchers.io) {
                loggerTag.logDebug { "Getting the advertising Id" }

                var id: String? = null
                // This lookup blocks, which is why it runs inside the IO dispatcher.
                val advertisingIdInfo = getAdvertisingIdInfo()
                if (!advertisingIdInfo.isLimitAdTrackingEnabled) {
                    // Only hash the id when the user has not limited ad tracking; otherwise an empty hash is stored
                    id = Hasher.getSha256Hash(advertisingIdInfo.id)
                }
                // When tracking is limited, id stays null, so the block returns "".
                id ?: ""
            }
        }
        when (result) {
            is Either.Right -> {
                preferences.updateAdIdHash(result.b)
                loggerTag.logDebug { "Advertising id updated" }
            }
            is Either.Left -> {
                // On failure the stored hash is overwritten with "", so any earlier hash does not
                // remain.
                preferences.updateAdIdHash("")
                loggerTag.logError(result.a) { "Unable to retrieve device advertising ID" }
                crashLogger.logHandledException(result.a)
            }
        }
    }
}
