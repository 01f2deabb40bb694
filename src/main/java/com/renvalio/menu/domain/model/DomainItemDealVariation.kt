/*
 * Immutable variation record that pairs an addition price with minimum and maximum choice counts.
 */
package com.renvalio.menu.domain.model

data class DomainItemDealVariation(
    val id: String,
    val name: String,
    val additionPrice: Double,
    val minChoices: Int,
    val maxChoices: Int
)
