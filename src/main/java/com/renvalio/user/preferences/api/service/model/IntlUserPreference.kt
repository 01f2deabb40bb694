package com.renvalio.user.preferences.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * The international preference set, keyed by category name; order updates are "transactional".
 * Categories the app doesn't know are kept, so writing the set back leaves them as they were.
 */
class IntlUserPreference : HashMap<String, IntlUserPreference.IntlPreference>() {

    fun enablePushNotificationsForOrderUpdates() {
        get(ORDER_UPDATES_KEY)?.channel?.push = true
    }

    data class IntlPreference(@SerializedName("channel") val channel: Channel?)

    data class Channel(
        @SerializedName("email") val email: Boolean,
        @SerializedName("push") var push: Boolean,
        @SerializedName("sms") val sms: Boolean
    )

    companion object {
        private const val ORDER_UPDATES_KEY = "transactional"
    }
}
