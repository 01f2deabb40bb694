/*
 * Gson target for the token response; every field is nullable, since the JSON may lack any of
 * them.
 */
package com.renvalio.authorization.api.kong.service.model.api

import com.google.gson.annotations.SerializedName

data class ApiKongTokenResponse(
    @SerializedName("access_token") val accessToken: String?,
    @SerializedName("expires_in") val expiresIn: Long?,
    @SerializedName("token_type") val tokenType: String?
)
