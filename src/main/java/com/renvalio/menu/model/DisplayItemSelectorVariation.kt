package com.renvalio.menu.model

/**
 * One variation of the item, with its modifier groups and, for a deal, its deal groups.
 */
data class DisplayItemSelectorVariation(
    val id: String,
    val name: String,
    val basePrice: Double,
    val isSelected: Boolean,
    val isDisplayable: Boolean,
    val isOffline: Boolean,
    val modifierGroups: List<DisplayItemSelectorModifierGroup>,
    val dealGroups: List<DisplayItemSelectorDealGroup>
)
