/*
 * Gson latitude and longitude pair whose Kotlin constructor defaults both values to 0.0.
 */
package com.renvalio.location.api.geo.service.model

import com.google.gson.annotations.SerializedName

data class Location(
    @SerializedName("lat")
    val lat: Double = 0.0,
    @SerializedName("lng")
    val lng: Double = 0.0
)
