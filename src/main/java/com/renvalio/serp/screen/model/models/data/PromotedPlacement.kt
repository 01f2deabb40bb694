/*
 * Promoted placement of one load, which PromotedPlacementState keeps; both the id list and each id
 * may be null.
 */
package com.renvalio.serp.screen.model.models.data

data class PromotedPlacement(
    val filteredSearchPromotedLimit: Int?,
    val rankedIds: List<Long?>?
)
