/*
 * JSON body for forgotpassword, which Gson writes as the keys Email, Tenant and DeviceType.
 */
package com.renvalio.authorization.api.accounts.service.intl.model

import com.google.gson.annotations.SerializedName

class ForgotPasswordRequest(
    @SerializedName("Email")
    val email: String,
    @SerializedName("Tenant")
    val tenant: String,
    @SerializedName("DeviceType")
    val deviceType: String
)
