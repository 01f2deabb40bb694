package com.renvalio.menu.network.model

import com.google.gson.annotations.SerializedName

/**
 * rank orders the favourites, lowest first.
 */
data class ReorderVariationAttributes(
    @SerializedName("Rank")
    val rank: Int,
    @SerializedName("Quantity")
    val quantity: Int,
    @SerializedName("ModifierGroups")
    val modifierGroups: List<ReorderModifierGroup>,
    @SerializedName("DealGroups")
    val dealGroups: List<ReorderDealGroup>
)
