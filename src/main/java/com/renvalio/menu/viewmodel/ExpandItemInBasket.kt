/*
 * Marks the first basket item whose first product id matches as expanded, replacing it with a copy
 * in place so the list order is kept.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayBasketItem

internal class ExpandItemInBasket(
    private val basketProductId: String
) {
    fun expandItem(
        displayBasketItems: MutableList<DisplayBasketItem>
    ) {
        // Only index 0 of each item's basketProductIds is compared, and with no match the list is
        // left unchanged.
        displayBasketItems.firstOrNull { it.basketProductIds[0] == basketProductId }?.let {
            val index = displayBasketItems.indexOf(it)
            displayBasketItems.removeAt(index)
            displayBasketItems.add(index, it.copy(detailsExpanded = true))
        }
    }
}
