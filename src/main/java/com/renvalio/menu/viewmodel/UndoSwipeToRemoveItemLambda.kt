/*
 * Puts a removed basket item back at its former index; it is applied as a list update when a swipe
 * removal has to be undone.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayBasketItem

private class UndoSwipeToRemoveItemLambda(
    private val index: Int,
    private val item: DisplayBasketItem
) : (MutableList<DisplayBasketItem>) -> Unit {
    fun reinsertItem(basketItems: MutableList<DisplayBasketItem>) {
        val removedItemPosition = index
        // The item is only added when that slot is past the end or holds a different item, so a
        // repeated undo adds no duplicate.
        if (removedItemPosition >= basketItems.size || basketItems[removedItemPosition] != item) {
            basketItems.add(index, item)
        }
    }

    override fun invoke(basketItems: MutableList<DisplayBasketItem>) = reinsertItem(basketItems)
}
