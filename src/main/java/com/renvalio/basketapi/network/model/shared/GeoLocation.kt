/*
 * Gson model of a latitude and longitude pair, both read as doubles.
 */
package com.renvalio.basketapi.network.model.shared

import com.google.gson.annotations.SerializedName

data class GeoLocation(
    @SerializedName("Latitude") val latitude: Double,
    @SerializedName("Longitude") val longitude: Double
)
