/*
 * Immutable modifier record that holds its choice bounds and an additional price as a Double.
 */
package com.renvalio.menu.domain.model

data class DomainItemModifier(
    val id: String,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val additionalPrice: Double
)
