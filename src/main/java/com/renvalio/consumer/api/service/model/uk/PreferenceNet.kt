/*
 * One UK preference entry: key plus channel flags, flat rather than nested under a channel object.
 */
package com.renvalio.consumer.api.service.model.uk

import com.google.gson.annotations.SerializedName

data class PreferenceNet(
    @SerializedName("Key") val key: String,
    @SerializedName("Email") val email: Boolean,
    @SerializedName("Push") val push: Boolean,
    @SerializedName("Sms") val sms: Boolean
)
