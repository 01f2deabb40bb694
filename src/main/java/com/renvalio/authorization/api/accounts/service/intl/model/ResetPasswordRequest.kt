/*
 * JSON body for resetpassword, with the new password and tenant. The token goes in the path.
 */
package com.renvalio.authorization.api.accounts.service.intl.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("Password")
    val password: String,
    @SerializedName("Tenant")
    val tenant: String
)
