/*
 * Serializable restaurant detail holding only a required id, serialized under the name "Id";
 * decoding fails when it is absent.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class ApiRestaurantDetails(
    @SerialName("Id") val id: Long
)
