/*
 * Operations QuantityModifierBinder calls to wire up and fill a quantity row.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

interface QuantityModifierView {

    fun setQuantityChangedListener(listener: (Int) -> Unit)

    fun setMaxQuantityReachedListener(listener: () -> Unit)

    fun setQuantity(quantity: Int)

    fun setComplexItemBasketPadding()

}
