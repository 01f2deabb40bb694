/*
 * Reacts to the order status view changing height by passing that height to the fragment. It sets
 * the in-flight bottom margin, sets the bottom sheet's peek height to the height plus an
 * extra-space dimension, and then recomputes the summary's minimum height.
 */
package com.renvalio.orders.ui.orderdetails

import android.view.View
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.widget.OrderStatusViewListener

internal class OrderDetailsScrollViewListener(
    private val view: View,
    private val orderDetailsFragment: OrderDetailsFragment
) : OrderStatusViewListener {

    override fun onViewResized(height: Int) {
        orderDetailsFragment.setInflightBottomMargin(height)
        orderDetailsFragment.bottomSheetBehavior
            .peekHeight = height + view.resources.getDimensionPixelSize(R.dimen.orders_extra_space_height)
        orderDetailsFragment.setSummaryMinimumHeight()
    }
}
