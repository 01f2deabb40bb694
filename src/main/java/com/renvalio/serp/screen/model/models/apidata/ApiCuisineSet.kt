/*
 * Decodes a JSON object that pairs its "Type" string with a "Cuisines" array, reading each element
 * as an ApiCuisine.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiCuisineSet(
    @SerialName("Type") val type: String,
    @SerialName("Cuisines") val cuisines: List<ApiCuisine>
)
