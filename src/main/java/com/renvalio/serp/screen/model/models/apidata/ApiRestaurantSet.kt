/*
 * Decodes a JSON object's "Type" string, which may be null, and its "Restaurants" list of
 * restaurant details.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Restaurants has no default value, so decoding fails when that key is missing.
 */
@Serializable
data class ApiRestaurantSet(
    @SerialName("Type")
    val type: String?,
    @SerialName("Restaurants")
    val restaurants: List<ApiRestaurantDetails>
)
