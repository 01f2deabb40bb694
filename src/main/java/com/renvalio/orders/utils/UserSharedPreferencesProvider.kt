/*
 * Reads and writes the order-status push notification flag, choosing both the preferences file and
 * the key by country. The UK uses the default shared preferences with one key, and every other
 * country uses a private named file with another key.
 */
package com.renvalio.orders.utils

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import com.renvalio.configuration.CountryCode
import javax.inject.Inject

class UserSharedPreferencesProvider @Inject constructor(
    private val countryCode: CountryCode,
    private val context: Context
) {

    /**
     * Properties initialise in declaration order, so the file is opened in the constructor before
     * the key is chosen.
     */
    private val sharedPreferences = loadPreferences(countryCode, context)

    private val orderStatusPushKey = if (CountryCode.UK == countryCode) {
        UK_ORDER_STATUS_PUSH_KEY
    } else {
        INTL_ORDER_STATUS_PUSH_KEY
    }

    /**
     * A missing entry reads as false; apply updates the in-memory value at once and writes it to
     * disk in the background.
     */
    var isPushNotificationEnabled : Boolean
        get() = sharedPreferences.getBoolean(orderStatusPushKey, false)
        set(value) = sharedPreferences.edit()
            .putBoolean(orderStatusPushKey, value)
            .apply()

    private fun loadPreferences(countryCode: CountryCode, context: Context): SharedPreferences {
        return if (CountryCode.UK == countryCode) {
            PreferenceManager.getDefaultSharedPreferences(context)
        } else {
            context.getSharedPreferences(
                "notification_preferences_screen",
                Context.MODE_PRIVATE
            )
        }
    }

    companion object {
        const val UK_ORDER_STATUS_PUSH_KEY = "PUSH.orderstatus"
        const val INTL_ORDER_STATUS_PUSH_KEY = "notificationPreferenceGetOrderUpdatesByAppNotifications"
    }

}
