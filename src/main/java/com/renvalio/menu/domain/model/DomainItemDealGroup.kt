/*
 * Immutable group record that holds a choice count and its list of deal variations.
 */
package com.renvalio.menu.domain.model

data class DomainItemDealGroup(
    val id: String,
    val name: String,
    val numberOfChoices: Int,
    val variations: List<DomainItemDealVariation>
)
