/*
 * Display operations VariationBinder drives for a variation row: styled name and price, a
 * data-bound click listener, selection and price visibility, error prompt and offline state.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector

interface VariationView {

    fun setName(name: String, selectedStyle: Boolean)

    fun setPrice(price: String, selectedStyle: Boolean)

    fun setClickListener(data: DisplayItemSelector, listener: (DisplayItemSelector) -> Unit)

    fun showSelection()

    fun hideSelection()

    fun hidePrice()

    fun showErrorPrompt()

    fun hideErrorPrompt()

    fun setItemOffline()

}
