/*
 * Gson shape of one category's three channel flags, using lowercase JSON names unlike the other
 * models.
 */
package com.renvalio.consumer.api.service.model.intl

import com.google.gson.annotations.SerializedName

data class NotificationChannelNet(
    @SerializedName("email") val email: Boolean,
    @SerializedName("push") val push: Boolean,
    @SerializedName("sms") val sms: Boolean
)
