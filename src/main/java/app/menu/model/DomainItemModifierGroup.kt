/*
 * Groups modifiers under one id and name, with minimum and maximum choice counts.
 */
package app.menu.model

data class DomainItemModifierGroup(
    val id: String,
    val name: String,
    val minChoices: Int,
    val maxChoices: Int,
    val modifiers: List<DomainItemModifier>,
)
