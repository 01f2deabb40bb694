/*
 * Models the decoded restaurant search response; the restaurant list is parsed by
 * RestaurantsJsonSerializer, the set, cuisine and dish lists must be present, and the remaining
 * fields become null when absent.
 */
package com.renvalio.serp.screen.model.models.apidata

import com.renvalio.serp.screen.model.network.serialization.RestaurantsJsonSerializer
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The deliveryFees and promotedPlacement properties have no SerialName, so their JSON keys are the
 * Kotlin property names.
 */
@Serializable
data class ApiRestaurantsResponse(
    @Serializable(with = RestaurantsJsonSerializer::class)
    @SerialName("Restaurants") val restaurants: List<ApiRestaurant>,
    @SerialName("RestaurantSets") val restaurantSets: List<ApiRestaurantSet>,
    @SerialName("CuisineSets") val cuisineSets: List<ApiCuisineSet>,
    @SerialName("Dishes") val dishes: List<ApiDish>,
    @SerialName("MetaData") val metadata: ApiMetadata? = null,
    @SerialName("ShortResultText") val shortResultText: String? = null,
    val deliveryFees: ApiDeliveryFeesRestaurants? = null,
    val promotedPlacement: ApiPromotedPlacement? = null,
)
