/*
 * Target that BasketItemBinder fills: name and quantity, formatted price, item click, a
 * newline-joined detail summary, and a show-more button wired to the expand listener.
 */
package com.renvalio.menu.ui.adapter.viewbinder

import com.renvalio.menu.model.DisplayBasketItem

interface BasketItemView {
    fun setNameAndQuantity(name: String, quantity: Int)

    fun setPrice(price: String)

    fun setClickListener(item: DisplayBasketItem, clickListener: (item: DisplayBasketItem) -> Unit)

    fun addSummaryItem(summaryItem: String)

    fun hideDetails()

    fun showDetailShowMoreButton(item: DisplayBasketItem, clickListener: (item: DisplayBasketItem) -> Unit)

    fun hideDetailShowMoreButton()
}
