/*
 * Bundles a display basket with an optional group order summary and a restaurant id.
 */
package app.basket.display

import app.group.BasketGroupOrder

data class DisplayCyneZa(
    val displayBasket: DisplayBasket,
    val groupSummary: BasketGroupOrder?,
    val restaurantId: String
)
