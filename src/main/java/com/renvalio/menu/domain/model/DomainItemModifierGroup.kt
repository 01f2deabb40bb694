/*
 * Immutable group record that holds choice bounds and the list of modifiers it contains.
 */
package com.renvalio.menu.domain.model

data class DomainItemModifierGroup(
    val id: String,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val modifiers: List<DomainItemModifier>
)
