/*
 * Gson body for changePassword. All three fields are non-null strings sent as JSON.
 */
package com.renvalio.consumer.api.service.model

import com.google.gson.annotations.SerializedName

data class IntlChangePassword(
    @SerializedName("Tenant") val tenant: String,
    @SerializedName("CurrentPassword") val currentPassword: String,
    @SerializedName("NewPassword") val newPassword: String
)
