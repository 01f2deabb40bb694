/*
 * Gson maps the JSON's capitalised keys onto a list of preferences.
 * enablePushNotificationsForOrderUpdates changes entries of that list in place before the set is
 * sent back.
 */
package com.renvalio.user.preferences.api.service.model

import com.google.gson.annotations.SerializedName

/**
 * The UK preference set: one entry per category key, order updates under "orderstatus".
 */
data class UkUserPreference(
    @SerializedName("Preferences") val preferences: List<UkPreference>
) {

    /**
     * Sets push on each entry whose key matches exactly, case included, and leaves email, sms and
     * other categories as they were. With no matching entry nothing changes.
     */
    fun enablePushNotificationsForOrderUpdates() {
        preferences.filter { it.key == ORDER_UPDATES_KEY }.forEach { it.push = true }
    }

    data class UkPreference(
        @SerializedName("Key") val key: String,
        @SerializedName("Email") val email: Boolean,
        @SerializedName("Push") var push: Boolean,
        @SerializedName("Sms") val sms: Boolean
    )

    companion object {
        private const val ORDER_UPDATES_KEY = "orderstatus"
    }
}
