/*
 * Setters for a basket item row inside a category: name, quantity, price, click handling and
 * whether it closes its group.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayItem

interface BasketItemInCategoryView {
    fun setName(name: String)

    fun setQuantity(quantity: Int)

    fun setPrice(price: String)

    fun setClickListener(item: DisplayItem, clickListener: (item: DisplayItem) -> Unit)

    fun setLastInGroup(isLast: Boolean)
}
