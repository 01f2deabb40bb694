/*
 * A latitude and longitude pair, read and written as Latitude and Longitude in JSON.
 */
package com.renvalio.checkout.api.service.model

import com.google.gson.annotations.SerializedName

data class GeoPosition(
    @SerializedName("Latitude")
    val latitude: Double,
    @SerializedName("Longitude")
    val longitude: Double
)
