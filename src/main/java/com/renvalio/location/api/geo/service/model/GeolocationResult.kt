/*
 * Top-level Gson response holding a results list and a status parsed into GeoApiResultStatus. Here
 * Result is this package's model, whose geometry the extensions read, not the utilities Result.
 */
package com.renvalio.location.api.geo.service.model

import com.google.gson.annotations.SerializedName
import com.renvalio.location.api.model.GeoApiResultStatus

data class GeolocationResult(
    @SerializedName("results")
    val results: List<Result>,
    @SerializedName("status")
    val status: GeoApiResultStatus
)
