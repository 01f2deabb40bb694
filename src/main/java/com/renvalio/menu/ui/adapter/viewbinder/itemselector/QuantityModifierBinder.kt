/*
 * Wires the quantity row: registers both listeners on the QuantityModifierView, sets its current
 * quantity, and applies the complex-item basket padding when isComplexItemInBasket is set.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector

import com.renvalio.menu.model.DisplayItemSelector
import javax.inject.Inject

class QuantityModifierBinder @Inject constructor() {

    fun bind(
        data: DisplayItemSelector.QuantityModifier,
        view: QuantityModifierView,
        quantityChangedListener: (Int) -> Unit,
        maxQuantityReachedListener: () -> Unit
    ) {
        view.setQuantityChangedListener(quantityChangedListener)
        view.setMaxQuantityReachedListener(maxQuantityReachedListener)
        view.setQuantity(data.quantity)

        if (data.isComplexItemInBasket) {
            view.setComplexItemBasketPadding()
        }
    }

}
