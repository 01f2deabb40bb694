/*
 * Tests whether a group's selected modifier quantities meet its minimum.
 */
package app.basket.display

import com.renvalio.menu.model.DisplayItemSelectorModifierGroup

/**
 * A minimum of zero always passes; otherwise quantities 1 and 2 meet a minimum of 3.
 */
fun DisplayItemSelectorModifierGroup.meetsMinimumSelection(): Boolean = minimumChoicesRequired == 0 || modifiers.sumOf { it.quantity } >= minimumChoicesRequired
