/*
 * Kotlinx-serializable promoted placement payload; every field, map key and list entry is
 * nullable, and fields absent from input decode as null.
 */
package com.renvalio.serp.screen.model.models.apidata

import kotlinx.serialization.Serializable

@Serializable
data class ApiPromotedPlacement(
    val restaurants: Map<String?, ApiPromotedPlacementRestaurant?>? = null,
    val filteredSearchPromotedLimit: Int? = null,
    val rankedIds: List<Long?>? = null
)
