/*
 * Holds one restaurant's decoded best and similar product lists; all three JSON keys are required,
 * since none has a default.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class ApiDish(
    @SerialName("RestaurantId")
    val restaurantId: Long,
    @SerialName("Best")
    val bestProducts: List<ApiProduct>,
    @SerialName("Similar")
    val similarProducts: List<ApiProduct>
)
