/*
 * View contract for a deal variation row with a quantity count and a delete button, driven by
 * DealVariationMultipleBinder. The price has separate setters for negative and positive amounts.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

interface DealVariationMultipleView {
    fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit)
    fun setDeleteClickListener(item: DisplayItemSelector, deleteClickListener: (DisplayItemSelector) -> Unit)
    fun setName(name: String, selectedStyle: Boolean)
    fun showQuantity(quantity: Int)
    fun hideQuantity()
    fun showDeleteButton()
    fun hideDeleteButton()
    fun hidePrice()
    fun setNegativePrice(price: String)
    fun setPositivePrice(price: String)
    fun showSelectedPrice()
    fun showUnselectedPrice()
    fun setItemOffline()
    fun showErrorPrompt()
    fun hideErrorPrompt()
}
