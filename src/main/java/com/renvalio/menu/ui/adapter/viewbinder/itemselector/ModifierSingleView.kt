/*
 * Display operations ModifierSingleBinder drives for a single-choice modifier row: signed price
 * text, a styled name, a data-bound click listener, and show/hide pairs for selection, price and
 * error prompt.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

interface ModifierSingleView {

    fun setPositivePrice(price: String)
    fun setNegativePrice(price: String)
    fun setName(name: String, selectedStyle: Boolean)
    fun setClickListener(data: DisplayItemSelector, listener: (DisplayItemSelector) -> Unit)

    fun showSelection()
    fun hideSelection()

    fun showSelectedPrice()
    fun showUnselectedPrice()
    fun hidePrice()

    fun showErrorPrompt()
    fun hideErrorPrompt()

}
