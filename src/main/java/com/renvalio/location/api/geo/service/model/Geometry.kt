/*
 * Gson model for a result's geometry; firstResultLocationOrNull compares locationType with
 * "ROOFTOP".
 */
package com.renvalio.location.api.geo.service.model

import com.google.gson.annotations.SerializedName

data class Geometry(
    @SerializedName("location")
    val location: Location,
    @SerializedName("location_type")
    val locationType: String
)
