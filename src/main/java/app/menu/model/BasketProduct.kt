/*
 * Pairs a product id and quantity with its modifier groups; quantityChange defaults to zero.
 */
package app.menu.model

data class BasketProduct(
    val id: String,
    val quantity: Int,
    val modifierGroups: List<BasketModifierGroup>,
    val quantityChange: Int = 0
)
