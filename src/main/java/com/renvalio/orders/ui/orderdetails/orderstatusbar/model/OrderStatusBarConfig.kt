package com.renvalio.orders.ui.orderdetails.orderstatusbar.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle
import com.renvalio.ordersapi.model.OrderStatus

/**
 * One row of the order status bar. The texts and node styles are fixed per status; the state flags
 * below are set by GetOrderStatusUseCase each time the bar is rebuilt. A -1 text or icon means none
 * is shown.
 */
data class OrderStatusBarConfig(
    val status: OrderStatus,
    @StringRes val title: Int = -1,
    @StringRes val subTitle: Int = -1,
    @DrawableRes val leftIcon: Int = 0,
    @DrawableRes val rightIcon: Int = 0,
    val originNodeStyle: NodeStyle = NodeStyle.DEFAULT,
    val progressNodeStyle: NodeStyle = NodeStyle.TICK
) {
    var active: Boolean = false
    var completed: Boolean = false
    var greyedOut: Boolean = true
    var firstNode: Boolean = false
    var subTitlePreOrder: String? = null
    var nestedStatusReasonConfig: NestedStatusReasonConfig? = null
}
