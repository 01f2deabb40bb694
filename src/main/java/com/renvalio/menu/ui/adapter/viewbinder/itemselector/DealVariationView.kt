/*
 * View contract for a single-selection deal variation row, driven by DealVariationBinder. A
 * selection marker is shown or hidden instead of a quantity count.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

interface DealVariationView {
    fun setClickListener(item: DisplayItemSelector, clickListener: (DisplayItemSelector) -> Unit)
    fun setName(name: String, selectedStyle: Boolean)
    fun showSelection()
    fun hideSelection()
    fun hidePrice()
    fun setNegativePrice(price: String)
    fun setPositivePrice(price: String)
    fun showSelectedPrice()
    fun showUnselectedPrice()
    fun setItemOffline()
    fun showErrorPrompt()
    fun hideErrorPrompt()
}
