package com.renvalio.menu.model

/**
 * dealGroupId is set when the modifier belongs to a variation picked in a deal group.
 */
data class DisplayItemSelectorModifier(
    val id: String,
    val groupId: String,
    val dealGroupId: String?,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val quantity: Int,
    val additionalPrice: Double
)
