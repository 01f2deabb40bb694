package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.Serializable

/**
 * Whether the restaurant is promoted when no filter is active.
 */
@Serializable
data class ApiPromotedPlacementRestaurant(
    val defaultPromoted: Boolean? = null
)
