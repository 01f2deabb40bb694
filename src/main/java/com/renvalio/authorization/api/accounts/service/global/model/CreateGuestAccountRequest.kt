/*
 * Gson body for a guest sign-up, with no password and with registrationSource fixed to Guest
 * outside the constructor.
 */
package com.renvalio.authorization.api.accounts.service.global.model

import com.google.gson.annotations.SerializedName

data class CreateGuestAccountRequest(
    @SerializedName("emailAddress") val email: String,
    @SerializedName("firstName") val name: String,
    @SerializedName("lastName") val lastName: String
) {

    @SerializedName("registrationSource") val registrationSource = "Guest"
}
