package com.renvalio.consumer.api.service.model.uk

import com.google.gson.annotations.SerializedName

/**
 * The UK service takes and returns the whole preference set in this shape.
 */
data class NotificationPreferencesRequest(
    @SerializedName("Preferences") val preferences: List<PreferenceNet>
)
