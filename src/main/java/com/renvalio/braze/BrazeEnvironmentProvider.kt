/*
 * Supplies Braze SDK settings for one market from the injected country code, debug flag, user
 * details, preferences and app resources. Every property is a getter, so each read recomputes its
 * value rather than caching it.
 */
package com.renvalio.braze

import android.app.Application
import androidx.core.content.ContextCompat
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode

class BrazeEnvironmentProvider(
    private val application: Application,
    private val countryCode: CountryCode,
    private val tokenUserDetailsProvider: TokenUserDetailsProvider,
    private val preferences: RenvaLioPreferences,
    private val isDebug: Boolean = false
) {

    /**
     * Looks up the selector for countryCode and calls it with isDebug. A country missing from
     * apiKeysByCountry makes getValue throw NoSuchElementException.
     */
    val apiKey: String
        get() = apiKeysByCountry
            .getValue(countryCode)
            .invoke(isDebug)

    /**
     * A null global user id becomes an empty string.
     */
    val brazeUserId: String
        get() = tokenUserDetailsProvider.tokenUserDetails.renvaLioUserIdGlobal.orEmpty()

    val endpoint: String
        get() = "braze-endpoint.example"

    val firebaseSendingResId: Int
        get() = R.string.fcm_sender_id

    /**
     * Reads and writes go straight to preferences, so every instance sharing them sees the same
     * flag.
     */
    var hasWipeDataBeenCalled: Boolean
        get() = preferences.brazeWipeDataCalled
        set(value) {
            preferences.updateBrazeWipeDataCalled(value)
        }

    val handleDeepLinks: Boolean
        get() = true

    val largeNotificationIcon: String
        get() = application.resources.getResourceName(R.drawable.ic_status_bar_je)

    val newsFeedUnreadVisualIndicator: Boolean
        get() = false

    val notificationAccentColor: Int
        get() = ContextCompat.getColor(application, R.color.notification_tint)

    /**
     * The class is resolved by name on every read. Class.forName throws ClassNotFoundException if
     * the named activity is not on the classpath.
     */
    val pushDeepLinkBackStackActivityClass: Class<*>
        get() {
            val activityClass = when (countryCode) {
                CountryCode.UK -> UK_HOME_ACTIVITY
                else -> INTL_HOME_ACTIVITY
            }
            return Class.forName(activityClass)
        }

    val smallNotificationIcon: String
        get() = application.resources.getResourceName(R.drawable.ic_status_bar_je)

    val isMessageRegistrationEnabled: Boolean
        get() = false
}
