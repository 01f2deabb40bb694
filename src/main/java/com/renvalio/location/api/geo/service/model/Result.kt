/*
 * Holds one geocoding result read by Gson: its address components and its geometry.
 */
package com.renvalio.location.api.geo.service.model

import com.google.gson.annotations.SerializedName

data class Result(
    @SerializedName("address_components")
    val addressComponents: List<AddressComponent>,
    @SerializedName("geometry")
    val geometry: Geometry
)
