/*
 * Turns on push notifications for order updates in the user's stored preferences, using either the
 * UK or the international preference service depending on the tenant header in the network
 * configuration. The public method moves the work onto the IO dispatcher and hands it to one of
 * two matching private helpers. Each helper reads the current preferences, enables order-update
 * push notifications on that object, and writes the whole object back. Any exception is logged as
 * handled and returned as a region-specific error result instead of being thrown.
 */
package com.renvalio.user.preferences.api.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.toError
import com.renvalio.logging.CrashLogger
import com.renvalio.user.preferences.api.error.UserPreferenceCause
import com.renvalio.user.preferences.api.service.IntlUserPreferenceService
import com.renvalio.user.preferences.api.service.UkUserPreferenceService
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserPreferenceRepository constructor(private val ukUserPreferenceService: UkUserPreferenceService,
                                           private val intlUserPreferenceService: IntlUserPreferenceService,
                                           private val networkConfiguration: NetworkConfiguration,
                                           private val crashLogger: CrashLogger) {

    private suspend fun enableIntlOrderUpdatesByPushNotifications(): BoomResult<Void, UserPreferenceCause> =
            try {
                // Read-modify-write: the fetched object is changed in place and then sent back, so
                // the fetch must finish before the update.
                val intlUserPreference = intlUserPreferenceService.getUserPreferences().await()
                intlUserPreference.enablePushNotificationsForOrderUpdates()
                intlUserPreferenceService.setUserPreferences(intlUserPreference).await()
                // The Void result type has no value, so success carries null.
                BoomResult.success(null)
            } catch (e: Exception) {
                crashLogger.logHandledException(Exception("There was an error updating International user preferences(${UserPreferenceCause.ERROR_UPDATING_PREFERENCES_INTL.id})"))
                // Failures in either the read or the write end up here with the same cause.
                toError(UserPreferenceCause.ERROR_UPDATING_PREFERENCES_INTL)
            }

    private suspend fun enableUkOrderUpdatesByPushNotifications(): BoomResult<Void, UserPreferenceCause> =
            try {
                 val ukUserPreference = ukUserPreferenceService.getUserPreferences().await()
                 ukUserPreference.enablePushNotificationsForOrderUpdates()
                 ukUserPreferenceService.setUserPreferences(ukUserPreference).await()
                 BoomResult.success(null)
            } catch (e: Exception) {
                crashLogger.logHandledException(Exception("There was an error updating Uk user preferences(${UserPreferenceCause.ERROR_UPDATING_PREFERENCES_UK.id})"))
                 toError(UserPreferenceCause.ERROR_UPDATING_PREFERENCES_UK)
            }

    suspend fun enableOrderUpdatesByPushNotifications():
            BoomResult<Void, UserPreferenceCause> = withContext(Dispatchers.IO) {
        // Uppercasing with Locale.ROOT keeps the match independent of the device locale; any other
        // header value, including an empty one, falls through to the international service.
        if (networkConfiguration.apiTenantHeader.uppercase(Locale.ROOT) == CountryCode.UK.toString()) {
            enableUkOrderUpdatesByPushNotifications()
        } else {
            enableIntlOrderUpdatesByPushNotifications()
        }
    }
}
