/*
 * Basket deal data: an id, a quantity, its product groups, and a quantityChange that defaults to
 * zero.
 */
package app.menu.model

data class BasketDeal(
    val id: String,
    val quantity: Int,
    val dealGroups: List<BasketDealGroup>,
    val quantityChange: Int = 0
)
