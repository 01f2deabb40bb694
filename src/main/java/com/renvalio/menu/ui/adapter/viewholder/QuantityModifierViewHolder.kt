/*
 * Wraps a QuantityModifier widget inside a frame so a binder can set its quantity and register
 * callbacks through QuantityModifierView. Quantity changes and reaching the maximum are reported
 * by the widget itself, and this class only forwards the listeners to it.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.content.res.Resources
import android.view.View
import android.widget.FrameLayout
import com.renvalio.menu.R
import com.renvalio.menu.ui.adapter.viewbinder.itemselector.QuantityModifierView
import com.renvalio.menu.ui.widget.QuantityModifier

/**
 * Resources are passed in so the padding dimension can be read without going through the item
 * view's context.
 */
internal class QuantityModifierViewHolder(
    private val resources: Resources,
    itemView: View
) : ItemSelectorViewHolder(itemView),
    QuantityModifierView {

    private val frameLayoutView =
        itemView.findViewById<FrameLayout>(R.id.quantityModifierFrameLayout)
    private val quantityModifierView =
        itemView.findViewById<QuantityModifier>(R.id.quantityModifier)

    override fun setQuantity(quantity: Int) {
        quantityModifierView.setQuantity(quantity)
    }

    override fun setQuantityChangedListener(quantityChangedListener: (Int) -> Unit) {
        quantityModifierView.setOnQuantityChangedListener(quantityChangedListener)
    }

    override fun setMaxQuantityReachedListener(maxQuantityReachedListener: () -> Unit) {
        quantityModifierView.setOnMaxQuantityReachedListener(maxQuantityReachedListener)
    }

    /**
     * Only the bottom padding of the frame changes, to the basket last-row dimension; the other
     * three sides keep their current values.
     */
    override fun setComplexItemBasketPadding() {
        setBottomPadding(resources.getDimensionPixelSize(R.dimen.complex_item_selector_last_row_basket_bottom_padding))
    }

    private fun setBottomPadding(bottomPadding: Int) {
        frameLayoutView.setPadding(
            frameLayoutView.paddingLeft,
            frameLayoutView.paddingTop,
            frameLayoutView.paddingRight,
            bottomPadding
        )
    }
}
