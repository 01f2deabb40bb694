package com.renvalio.menu.domain.model

/**
 * isDisplayable is false for a deal.
 */
data class DomainItemVariation(
    val id: String,
    val name: String,
    val basePrice: Double,
    val isDisplayable: Boolean,
    val modifierGroups: List<DomainItemModifierGroup>,
    val dealGroups: List<DomainItemDealGroup>
)
