package com.renvalio.menu.model

/**
 * dealGroupId is set when the modifier belongs to a variation picked in a deal group.
 */
data class DisplayItemSelectorModifier(
    val id: String,
    val modifierGroupId: String,
    val dealGroupId: String?,
    val name: String,
    val minNumberOfChoices: Int,
    val maxNumberOfChoices: Int,
    val currentNumberOfChoices: Int,
    val additionalPrice: Double
)
