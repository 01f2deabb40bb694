/*
 * Attaches a click action to a debug preference that builds a fixed notification from a small
 * string map and posts it to MessagingChannel on the fragment's lifecycle scope. It then shows a
 * short toast. setup() must run before the click listener exists.
 */
package com.renvalio.debug.preference

import androidx.lifecycle.lifecycleScope
import androidx.preference.PreferenceFragmentCompat
import com.renvalio.debug.R
import com.renvalio.debug.logging.Toaster
import com.renvalio.notifications.MessagingChannel
import com.renvalio.notifications.model.Notification
import javax.inject.Inject
import kotlinx.coroutines.launch

class DemoPushNotificationPreference @Inject constructor(
    private val fragment: PreferenceFragmentCompat
) : DebugPreference(fragment, R.string.pref_debug_key_demo_push_notification) {

    private fun setClickListener() {
        preference.setOnPreferenceClickListener(clickListener {
            showDemoBrazePushNotification()
        })
    }

    private fun showDemoBrazePushNotification() {
        // The keys and values are passed unchanged to the Notification constructor, so this map
        // alone decides what the posted notification carries.
        val data = mapOf(
            "_ab" to "true",
            "t" to "Hi, this is a title",
            "a" to "And this is a message. Don't click me as I will crash!"
        )

        val notification = Notification(data)
        // The post runs in a coroutine tied to the fragment's lifecycle, and the toast below is
        // shown at once without waiting for that coroutine.
        fragment.lifecycleScope.launch {
            MessagingChannel.post(notification)
        }

        Toaster.debugShortThreadSafe(context, "Showing a push notification")
    }

    override fun setup() {
        setClickListener()
    }
}
