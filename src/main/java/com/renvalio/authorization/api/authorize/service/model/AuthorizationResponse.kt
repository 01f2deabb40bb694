/*
 * Holds the token endpoint's JSON reply as Gson maps it from snake_case field names; only the
 * challenge HTML is declared nullable.
 */
package com.renvalio.authorization.api.authorize.service.model

import com.google.gson.annotations.SerializedName

data class AuthorizationResponse(
    @SerializedName("access_token")
    val accessToken: String,
    @SerializedName("expires_in")
    val expiresIn: Long,
    @SerializedName("token_type")
    val tokenType: String,
    @SerializedName("refresh_token")
    val refreshToken: String,
    @SerializedName("ChallengeHtml")
    val challengeHtml: String?
)
