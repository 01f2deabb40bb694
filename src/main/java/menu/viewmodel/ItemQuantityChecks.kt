/*
 * Treats a deal variation item as a single unit when its quantity is 1 and all of it is selected.
 */
package menu.viewmodel

import app.basket.display.ComplexItem

fun isSingleUnit(item: ComplexItem.DealVariationItem): Boolean {
    return isSingleUnitSelection(item)
}

private fun isSingleUnitSelection(item: ComplexItem.DealVariationItem) =
    item.selectedQuantity == item.quantity && item.quantity == 1
