/*
 * Show, hide and click hooks used by RemoveItemBinder.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface RemoveItemView {
    fun showRemoveItem()
    fun hideRemoveItem()
    fun setClickListener(listener: () -> Unit)
}
