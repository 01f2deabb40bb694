package com.renvalio.ordersapi.model

import com.google.gson.annotations.SerializedName

/**
 * Address read from JSON by Gson under the given keys; addressLines and location may be absent and
 * default to null, while the other fields are declared non-null strings.
 */
data class AddressInfo (
    @SerializedName("addressLines") val addressLines: List<String>? = null,
    @SerializedName("city") val city: String,
    @SerializedName("region") val region: String,
    @SerializedName("locality") val locality: String,
    @SerializedName("postalCode") val postalCode: String,
    @SerializedName("countryCode") val countryCode: String,
    @SerializedName("location") val location: Geoposition? = null
)
