package com.renvalio.menu.domain.model

/**
 * isVariation is false for a deal.
 */
data class DomainItemVariation(
    val id: String,
    val name: String,
    val basePrice: Double,
    val isVariation: Boolean,
    val modifierGroups: List<DomainItemModifierGroup>,
    val dealGroups: List<DomainItemDealGroup>
)
