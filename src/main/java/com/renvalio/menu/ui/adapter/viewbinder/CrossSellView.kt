/*
 * Row view that CrossSellBinder clears and then fills one item at a time.
 */
package com.renvalio.menu.ui.adapter.viewbinder

interface CrossSellView {
    fun setSectionTitle(title: String)

    fun removeOldItems()

    fun addItem(name: String, price: String, onClick: () -> Unit)

    fun removeBottomPadding()
}
