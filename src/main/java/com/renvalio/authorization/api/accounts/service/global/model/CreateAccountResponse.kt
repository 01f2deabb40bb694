/*
 * Holds the type and token fields parsed from the account-creation reply.
 */
package com.renvalio.authorization.api.accounts.service.global.model

import com.google.gson.annotations.SerializedName

data class CreateAccountResponse(
    @SerializedName("type") val type: String,
    @SerializedName("token") val token: String
)
