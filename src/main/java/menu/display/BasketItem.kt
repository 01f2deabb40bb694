/*
 * Value type for one basket line: quantity, product ids, and modifier and deal groups, where only
 * the modifier groups may be null.
 */
package menu.display

import app.basket.BasketMenuItemModifierGroup
import app.basket.BasketModifierGroup

data class BasketItem(
    val id: String,
    val quantity: Int,
    val basketProductIds: List<String>,
    val modifierGroups: List<BasketModifierGroup>?,
    val dealGroups: List<BasketMenuItemModifierGroup>
)
