/*
 * A postcode with an optional geolocation, read from PostCode and GeoLocation.
 */
package com.renvalio.basketapi.network.model.shared

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("PostCode") val postCode: String,
    @SerializedName("GeoLocation") val geoLocation: GeoLocation?
)
