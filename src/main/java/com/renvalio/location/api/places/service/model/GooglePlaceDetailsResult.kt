/*
 * Gson model for a place details response, pairing the looked-up result with the status of the
 * call.
 */
package com.renvalio.location.api.places.service.model

import com.google.gson.annotations.SerializedName
import com.renvalio.location.api.geo.service.model.Result
import com.renvalio.location.api.model.GeoApiResultStatus

class GooglePlaceDetailsResult(
    @SerializedName("result") val result: Result,
    @SerializedName("status") val status: GeoApiResultStatus)
