/*
 * Holds fixed display settings for the order status bar. For each OrderStatus there are two string
 * resources and the styles of the origin and progress nodes, and for each NestedStatusReason there
 * are two strings and an icon. Each config is a Pair of its key and its config, so the public
 * getters can pass the pairs straight to mapOf. Both getters build a new map from the same private
 * pairs on every read. A status or reason without an entry here gives null on lookup.
 */
package com.renvalio.orders.ui.orderdetails.binders

import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.NestedStatusReasonConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.model.OrderStatusBarConfig
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle.CIRCULAR_PROGRESS
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle.DEFAULT
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle.PULSING
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle.TICK
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.NodeStyle.WHITE
import com.renvalio.ordersapi.model.NestedStatusReason
import com.renvalio.ordersapi.model.OrderStatus

class OrderStatusConfigFactory {

    /**
     * The positional string arguments follow the named status in constructor order; awaiting
     * payment reuses the awaiting-confirmation strings and has a circular progress origin node.
     */
    private val awaitingPaymentConfig = OrderStatus.AWAITING_PAYMENT to OrderStatusBarConfig(
        status = OrderStatus.AWAITING_PAYMENT,
        R.string.orders_label_order_status_awaiting_confirmation,
        R.string.orders_label_order_status_awaiting_confirmation_message,
        originNodeStyle = CIRCULAR_PROGRESS,
        progressNodeStyle = TICK
    )

    /**
     * Pre-order pending uses the same node styles as awaiting payment, together with its default
     * message string.
     */
    private val preOrderPendingConfig = OrderStatus.PRE_ORDER_PENDING to OrderStatusBarConfig(
        status = OrderStatus.PRE_ORDER_PENDING,
        R.string.orders_label_order_status_preorder_pending,
        R.string.orders_label_order_status_preorder_pending_message_default,
        originNodeStyle = CIRCULAR_PROGRESS,
        progressNodeStyle = TICK
    )

    /**
     * Accepted uses TICK for both nodes.
     */
    private val acceptedConfig = OrderStatus.ACCEPTED to OrderStatusBarConfig(
        status = OrderStatus.ACCEPTED,
        R.string.orders_label_order_status_accepted,
        R.string.orders_label_order_status_accepted_message,
        originNodeStyle = TICK,
        progressNodeStyle = TICK
    )

    /**
     * Delayed is the only status with WHITE for both the origin and progress nodes.
     */
    private val delayedConfig = OrderStatus.DUE_DATE_DELAYED to OrderStatusBarConfig(
        status = OrderStatus.DUE_DATE_DELAYED,
        R.string.orders_label_order_status_delayed,
        R.string.orders_label_order_status_delayed_message,
        originNodeStyle = WHITE,
        progressNodeStyle = WHITE
    )

    /**
     * ON_ITS_WAY is one of five entries with a PULSING origin node; the others are ORDER_READY,
     * ASSIGNING_DRIVER, DRIVER_AT_RESTAURANT and DRIVER_AT_CUSTOMER.
     */
    private val onItsWayConfig = OrderStatus.ON_ITS_WAY to OrderStatusBarConfig(
        status = OrderStatus.ON_ITS_WAY,
        R.string.orders_label_order_status_onitsway,
        R.string.orders_label_order_status_onitsway_message,
        originNodeStyle = PULSING,
        progressNodeStyle = TICK
    )

    /**
     * The ORDER_READY key is shown with the collection-ready strings.
     */
    private val collectionReadyConfig = OrderStatus.ORDER_READY to OrderStatusBarConfig(
        status = OrderStatus.ORDER_READY,
        R.string.orders_label_order_status_collection_ready,
        R.string.orders_label_order_status_collection_ready_message,
        originNodeStyle = PULSING,
        progressNodeStyle = TICK
    )

    /**
     * Like accepted, driver assigned uses TICK for both nodes.
     */
    private val driverAssignedConfig = OrderStatus.DRIVER_ASSIGNED to OrderStatusBarConfig(
        status = OrderStatus.DRIVER_ASSIGNED,
        R.string.orders_label_order_status_driver_assigned,
        R.string.orders_label_order_status_driver_assigned_message,
        originNodeStyle = TICK,
        progressNodeStyle = TICK
    )

    private val assigningDriverConfig = OrderStatus.ASSIGNING_DRIVER to OrderStatusBarConfig(
        status = OrderStatus.ASSIGNING_DRIVER,
        R.string.orders_label_order_status_assigning_driver,
        R.string.orders_label_order_status_assigning_driver_message,
        originNodeStyle = PULSING,
        progressNodeStyle = TICK
    )

    private val driverAtRestaurantConfig = OrderStatus.DRIVER_AT_RESTAURANT to OrderStatusBarConfig(
        status = OrderStatus.DRIVER_AT_RESTAURANT,
        R.string.orders_label_order_status_driver_at_restaurant,
        R.string.orders_label_order_status_driver_at_restaurant_message,
        originNodeStyle = PULSING,
        progressNodeStyle = TICK
    )

    /**
     * The DRIVER_AT_CUSTOMER key uses the arriving-at-customer strings.
     */
    private val driverAtCustomerConfig = OrderStatus.DRIVER_AT_CUSTOMER to OrderStatusBarConfig(
        status = OrderStatus.DRIVER_AT_CUSTOMER,
        R.string.orders_label_order_status_driver_arriving_at_customer,
        R.string.orders_label_order_status_driver_arriving_at_customer_message,
        originNodeStyle = PULSING,
        progressNodeStyle = TICK
    )

    /**
     * DELIVERED and COMPLETED have identical strings and styles, so both show the completed text
     * with a DEFAULT origin node.
     */
    private val deliveredConfig = OrderStatus.DELIVERED to OrderStatusBarConfig(
        status = OrderStatus.DELIVERED,
        R.string.orders_label_order_status_completed,
        R.string.orders_label_order_status_completed_message,
        originNodeStyle = DEFAULT,
        progressNodeStyle = TICK
    )

    private val completedConfig = OrderStatus.COMPLETED to OrderStatusBarConfig(
        status = OrderStatus.COMPLETED,
        R.string.orders_label_order_status_completed,
        R.string.orders_label_order_status_completed_message,
        originNodeStyle = DEFAULT,
        progressNodeStyle = TICK
    )

    /**
     * Built again by mapOf on each access, so repeated reads give equal but separate maps in this
     * listing order; twelve statuses are covered, and lookups for any other OrderStatus return
     * null.
     */
    val status: Map<OrderStatus, OrderStatusBarConfig>
        get() = mapOf(
            awaitingPaymentConfig,
            preOrderPendingConfig,
            acceptedConfig,
            delayedConfig,
            onItsWayConfig,
            collectionReadyConfig,
            driverAssignedConfig,
            assigningDriverConfig,
            driverAtRestaurantConfig,
            driverAtCustomerConfig,
            deliveredConfig,
            completedConfig
        )

    /**
     * All three reason configs use the same inverse info icon, passed as the fourth positional
     * argument.
     */
    private val driverAssignmentDelayedConfig = NestedStatusReason.DRIVER_ASSIGNMENT_DELAYED to NestedStatusReasonConfig(
        status = NestedStatusReason.DRIVER_ASSIGNMENT_DELAYED,
        R.string.orders_reason_driver_assignment_delayed_title,
        R.string.orders_reason_driver_assignment_delayed_subtitle,
        R.drawable.iconography_info_inverse,
    )

    /**
     * ACCEPTANCE_DELAYED is shown with the still-awaiting-confirmation sub-status strings.
     */
    private val acceptanceDelayedConfig = NestedStatusReason.ACCEPTANCE_DELAYED to NestedStatusReasonConfig(
        status = NestedStatusReason.ACCEPTANCE_DELAYED,
        R.string.orders_sub_status_reason_still_awaiting_confirmation_title,
        R.string.orders_sub_status_reason_still_awaiting_confirmation_subtitle,
        R.drawable.iconography_info_inverse,
    )

    private val driverAssignmentChangedConfig = NestedStatusReason.DRIVER_ASSIGNMENT_CHANGED to NestedStatusReasonConfig(
        status = NestedStatusReason.DRIVER_ASSIGNMENT_CHANGED,
        R.string.orders_sub_status_reason_new_driver_assigned_title,
        R.string.orders_sub_status_reason_new_driver_assigned_subtitle,
        R.drawable.iconography_info_inverse,
    )

    /**
     * Also rebuilt on every read; reasons other than these three give null on lookup.
     */
    val nestedStatuses: Map<NestedStatusReason, NestedStatusReasonConfig>
        get() = mapOf(
            driverAssignmentDelayedConfig,
            acceptanceDelayedConfig,
            driverAssignmentChangedConfig
        )
}
