/*
 * Reports whether a cross-sell block exists and holds at least one item; a null block gives false.
 */
package app.menu.display2

import app.basket.display.DisplayCrossSell

fun hasCrossSellItems(crossSell: DisplayCrossSell?): Boolean = crossSell.hasItems()

private fun DisplayCrossSell?.hasItems() : Boolean {
    return this?.crossSellItems?.isNotEmpty() ?: false
}
