package com.renvalio.orders.ui.orderdetails.widget

/**
 * Told when the order status header changes. Every callback does nothing by default, so a
 * listener only overrides the ones it needs.
 */
interface OrderStatusViewListener {

    /**
     * The order is complete: the header no longer offers the gripper.
     */
    fun onStatusDefault() {}

    /**
     * The order is in flight: the header offers the gripper to pull the status bar up.
     */
    fun onStatusInflight() {}

    fun onShowHide(isVisible: Boolean) {}

    /**
     * bottomY is the header's bottom edge in window coordinates.
     */
    fun onHeightChanged(bottomY: Int) {}

    fun onViewResized(height: Int) {}
}
