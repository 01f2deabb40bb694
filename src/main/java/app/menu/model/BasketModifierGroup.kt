/*
 * Holds a list of basket modifiers under a single group id.
 */
package app.menu.model

data class BasketModifierGroup(
    val id: String,
    val modifiers: List<BasketModifier>
)
