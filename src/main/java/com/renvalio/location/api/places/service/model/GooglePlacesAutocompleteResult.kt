/*
 * Gson model for an autocomplete response: the call status plus the suggestions, read from the
 * JSON key predictions.
 */
package com.renvalio.location.api.places.service.model

import com.google.gson.annotations.SerializedName
import com.renvalio.location.api.model.GeoApiResultStatus

class GooglePlacesAutocompleteResult(
    @SerializedName("status") val status: GeoApiResultStatus,
    @SerializedName("predictions") val placePredictions: List<PlacePrediction>)
