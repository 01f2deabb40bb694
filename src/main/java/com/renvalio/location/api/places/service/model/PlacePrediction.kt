/*
 * One autocomplete suggestion: display text plus the place id, both non-null strings.
 */
package com.renvalio.location.api.places.service.model

import com.google.gson.annotations.SerializedName

data class PlacePrediction(
        @SerializedName("description") val description: String,
        @SerializedName("place_id") val placeId: String)
