/*
 * Gson body for a native sign-up, with the email sent under the key emailAddress.
 */
package com.renvalio.authorization.api.accounts.service.global.model

import com.google.gson.annotations.SerializedName

data class CreateAccountRequest(
        @SerializedName("emailAddress") val email: String,
        @SerializedName("firstName") val firstName: String,
        @SerializedName("lastName") val lastName: String,
        @SerializedName("password") val password: String) {

    /**
     * It is declared outside the constructor, so it is always Native and is left out of equals and
     * copy.
     */
    @SerializedName("registrationSource") val registrationSource = "Native"
}
