/*
 * Stores the two notification categories in SharedPreferences as six booleans, one for each
 * category and channel, with the storage keys taken from string resources. Reading always builds
 * exactly two Preferences, "Transactional" and "Marketing", and any flag never written reads as
 * false. Writing puts every recognised item through a single editor and then applies it. The
 * category names match the values in the mapper tables, so these Preferences can pass through
 * PreferenceMapper.
 */
package com.renvalio.consumer.api.local

import android.content.Context
import android.content.SharedPreferences
import com.renvalio.consumer.api.R
import com.renvalio.consumer.api.repository.model.Preference

/**
 * The context is used only to resolve the storage key strings.
 */
class NotificationPreferencesLocalDataSource(
    private val context: Context,
    private val sharedPreferences: SharedPreferences
) {

    /**
     * The result is always ordered with "Transactional" (order updates) first and "Marketing"
     * (news and offers) second.
     */
    fun getNotificationPreferences(): List<Preference> {
        val orderUpdatesByEmail = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_order_updates_by_email),
            false
        )
        val orderUpdatesByAppNotifications = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_order_updates_by_app_notifications),
            false
        )
        val orderUpdatesByTextMessage = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_order_updates_by_text_message),
            false
        )
        val orderUpdatesPreference = Preference(
            key = "Transactional",
            email = orderUpdatesByEmail,
            push = orderUpdatesByAppNotifications,
            sms = orderUpdatesByTextMessage
        )
        val newsAndOffersByEmail = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_news_and_offers_by_email),
            false
        )
        val newsAndOffersByAppNotifications = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_news_and_offers_by_app_notifications),
            false
        )
        val newsAndOffersByTextMessage = sharedPreferences.getBoolean(
            context.getString(R.string.notification_preferences_key_get_news_and_offers_by_text_message),
            false
        )
        val newsAndOffersPreference = Preference(
            key = "Marketing",
            email = newsAndOffersByEmail,
            push = newsAndOffersByAppNotifications,
            sms = newsAndOffersByTextMessage
        )
        return listOf(orderUpdatesPreference, newsAndOffersPreference)
    }

    /**
     * Items whose key is neither category are skipped, and a category missing from the list keeps
     * its stored flags. For example, a single Marketing item with email true writes only the three
     * news-and-offers keys. If the same category appears twice, the later item's values win.
     */
    fun update(items: List<Preference>) {
        // The block is Kotlin's scope function. The trailing apply() is the Editor's own apply,
        // which updates memory at once and writes to disk asynchronously.
        sharedPreferences.edit().apply {
            items.forEach { item ->
                if (item.key == "Transactional") {
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_order_updates_by_text_message),
                        item.sms
                    )
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_order_updates_by_app_notifications),
                        item.push
                    )
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_order_updates_by_email),
                        item.email
                    )
                } else if (item.key == "Marketing") {
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_news_and_offers_by_text_message),
                        item.sms
                    )
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_news_and_offers_by_app_notifications),
                        item.push
                    )
                    putBoolean(
                        context.getString(R.string.notification_preferences_key_get_news_and_offers_by_email),
                        item.email
                    )
                }
            }
        }.apply()
    }
}
