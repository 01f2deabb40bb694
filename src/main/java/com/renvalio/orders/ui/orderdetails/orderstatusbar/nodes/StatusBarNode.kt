package com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes

/**
 * A node view in a status row; playAnimation runs when its status is reached.
 */
internal interface StatusBarNode {
    fun playAnimation()
}
