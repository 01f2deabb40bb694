/*
 * One provider entry, which Gson maps from the ProviderName, ClientId and Scopes JSON keys.
 */
package com.renvalio.authorization.api.accounts.service.intl.model

import com.google.gson.annotations.SerializedName

data class IntlSocialProvider(
    @SerializedName("ProviderName") val providerName: String,
    @SerializedName("ClientId") val clientId: String,
    @SerializedName("Scopes") val scopes: List<String>
)
