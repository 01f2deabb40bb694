/*
 * Removes the basket item at a fixed index from a mutable list and stores it in a shared reference
 * for the caller.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayBasketItem
import kotlin.jvm.internal.Ref

private class SwipeToRemoveItemLambda(
    private val removedItem: Ref.ObjectRef<DisplayBasketItem?>,
    private val index: Int
) : (MutableList<DisplayBasketItem>) -> Unit {
    fun removeItemAt(basketItems: MutableList<DisplayBasketItem>) {
        // Throws IndexOutOfBoundsException if the index is outside the list.
        removedItem.element = basketItems.removeAt(index)
    }

    override fun invoke(basketItems: MutableList<DisplayBasketItem>) = removeItemAt(basketItems)
}
