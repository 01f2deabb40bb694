/*
 * Holds notification settings in SharedPreferences whose store is picked by country at
 * construction, and hands out a per-install PubNub UUID that is created once and reused
 * afterwards.
 */
package app.prefs

import android.content.Context
import android.content.SharedPreferences
import android.preference.PreferenceManager
import java.util.UUID
import config.CountryCode

class NotificationPreferences(private val countryCode: CountryCode, private val context: Context) {

    private val preferences = createPreferences(countryCode, context)

    /**
     * On first call, makes a random UUID, saves it with apply and returns it; later calls read
     * back that value.
     */
    fun getPubNubUuid(): String {
        return preferences.getString("pubnub_uuid", null).let {
            if (it == null) {
                  val randomUUID = UUID.randomUUID().toString()

                preferences.edit().putString("pubnub_uuid", randomUUID).apply()

                randomUUID
            } else {
                it
            }
        }
    }

    private fun createPreferences(countryCode: CountryCode, context: Context): SharedPreferences {
        return when (countryCode) {
            // UK uses default preferences; the others use one private file.
            CountryCode.UK -> PreferenceManager.getDefaultSharedPreferences(context)
            CountryCode.AT, CountryCode.AU, CountryCode.DE,
            CountryCode.IE, CountryCode.IT, CountryCode.NZ,
            CountryCode.ES -> context.getSharedPreferences(
                "notification_preferences_screen",
                Context.MODE_PRIVATE
            )
        }
    }

    companion object

}
