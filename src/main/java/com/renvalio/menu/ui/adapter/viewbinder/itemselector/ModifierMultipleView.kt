/*
 * Display operations a multiple-choice modifier row offers to ModifierMultipleBinder: price text
 * by sign, a styled name, click and delete listeners bound to the row's data, and show/hide pairs
 * for the delete button, price style, quantity and error prompt.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

interface ModifierMultipleView {

    fun setPositivePrice(price: String)
    fun setNegativePrice(price: String)
    fun setName(name: String, selectedStyle: Boolean)
    fun setDeleteClickListener(data: DisplayItemSelector, listener: (DisplayItemSelector) -> Unit)
    fun setClickListener(data: DisplayItemSelector, listener: (DisplayItemSelector) -> Unit)

    fun showDeleteButton(contentDescription: String)
    fun hideDeleteButton()

    fun showSelectedPrice()
    fun showUnselectedPrice()
    fun hidePrice()

    fun showQuantity(quantity: Int)
    fun hideQuantity()

    fun showErrorPrompt()
    fun hideErrorPrompt()

}
