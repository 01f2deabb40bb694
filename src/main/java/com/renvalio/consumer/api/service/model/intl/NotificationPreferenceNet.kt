package com.renvalio.consumer.api.service.model.intl

import com.google.gson.annotations.SerializedName

/**
 * One category's channels; the INTL service keys these by category name.
 */
data class NotificationPreferenceNet(
    @SerializedName("channel") val channel: NotificationChannelNet
)
