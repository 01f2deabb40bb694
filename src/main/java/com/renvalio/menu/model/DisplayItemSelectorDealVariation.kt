package com.renvalio.menu.model

/**
 * A variation that can be picked in a deal group, at additionalPrice on top of the deal.
 */
data class DisplayItemSelectorDealVariation(
    val id: String,
    val dealGroupId: String,
    val name: String,
    val additionalPrice: Double,
    val minNumberOfChoices: Int,
    val maxNumberOfChoices: Int,
    val currentNumberOfChoices: Int,
    val isOpenForSelection: Boolean,
    val isOutOfStock: Boolean,
    val modifierGroups: List<DisplayItemSelectorModifierGroup>
)
