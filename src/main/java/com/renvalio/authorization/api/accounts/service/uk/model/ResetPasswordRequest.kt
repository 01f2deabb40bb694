/*
 * Gson body of a reset request; email is serialized as "emailAddress".
 */
package com.renvalio.authorization.api.accounts.service.uk.model

import com.google.gson.annotations.SerializedName

data class ResetPasswordRequest(
    @SerializedName("emailAddress") val email: String
)
