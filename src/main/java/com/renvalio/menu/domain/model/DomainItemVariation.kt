package com.renvalio.menu.domain.model

/**
 * isDisplayable is false for the only, unnamed variation of an item without variations
 * (VariationType.NO_VARIATION): it is taken without being picked.
 */
data class DomainItemVariation(
    val id: String,
    val name: String,
    val basePrice: Double,
    val isDisplayable: Boolean,
    val modifierGroups: List<DomainItemModifierGroup>,
    val dealGroups: List<DomainItemDealGroup>
)
