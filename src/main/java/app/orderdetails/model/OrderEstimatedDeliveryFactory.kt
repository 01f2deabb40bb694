/*
 * Chooses the label and time shown as an order's estimate. The choice depends on the order's
 * status, on whether it is a delivery or a collection, and on whether it is ASAP. The status
 * string is parsed into an OrderStatus, and statuses are grouped onto three helpers for the
 * pre-order, accepted and completed phases; each helper picks a delivery or a collection label.
 * Cancelled and declined orders, and any status not listed, get only a cancelled title.
 */
package app.orderdetails.model

import app.order.Order
import app.order.StatusInfo
import app.receipt.ui.OrderStatusUi
import gc0.OrdersStringIds
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.model.OrderStatus.*
import orderutils.OrderDueTimeBandHelper

internal class OrderEstimatedDeliveryFactory(
    private val orderDueTimeBandHelper: OrderDueTimeBandHelper
) {

    fun buildEstimatedDelivery(order: Order, statusInfo: StatusInfo): OrderStatusUi.Status.Estimate {
        val orderStatus = OrderStatus.fromValue(statusInfo.status)
        val isDelivery = order.information.isDelivery
        val isASAPOrder = order.information.isAsap
        // Formatted once up front for every status, including cancelled ones that never use it.
        val estimatedDeliveryTime = orderDueTimeBandHelper.formatDueTime(statusInfo)

        return when (orderStatus) {

            AWAITING_PAYMENT -> preorderEstimate(isDelivery, isASAPOrder, estimatedDeliveryTime)

            PRE_ORDER_PENDING -> preorderEstimate(isDelivery, isASAPOrder, estimatedDeliveryTime)

            PROCESSING -> preorderEstimate(isDelivery, isASAPOrder, estimatedDeliveryTime)

            UNKNOWN -> preorderEstimate(isDelivery, isASAPOrder, estimatedDeliveryTime)

            // ORDER_READY shares the completed-phase labels rather than the accepted-phase ones.
            ORDER_READY -> deliveryTimestampEstimate(isDelivery, estimatedDeliveryTime)

            ACCEPTED -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            ASSIGNING_DRIVER -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            DRIVER_ASSIGNED -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            DUE_DATE_CHANGED -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            DUE_DATE_DELAYED -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            DRIVER_AT_RESTAURANT -> acceptedTimeRangeEstimate(isDelivery, estimatedDeliveryTime)

            // Always uses the delivery timestamp label, even when isDelivery is false, unlike the
            // helper-based branches.
            DRIVER_AT_CUSTOMER -> OrderStatusUi.Status.Estimate(
                name = OrdersStringIds.orders_label_estimated_delivery_timestamp,
                time = estimatedDeliveryTime,
            )

            COMPLETED -> deliveryTimestampEstimate(isDelivery, estimatedDeliveryTime)

            DELIVERED -> deliveryTimestampEstimate(isDelivery, estimatedDeliveryTime)

            ASSUMED_COMPLETED -> deliveryTimestampEstimate(isDelivery, estimatedDeliveryTime)

            // Only a name is passed, so every other Estimate parameter takes its default.
            CANCELED -> OrderStatusUi.Status.Estimate(OrdersStringIds.orders_delivery_status_cancelled_title)

            DECLINED -> OrderStatusUi.Status.Estimate(OrdersStringIds.orders_delivery_status_cancelled_title)

            ON_ITS_WAY -> OrderStatusUi.Status.Estimate(
                name = OrdersStringIds.orders_label_estimated_delivery_timestamp,
                time = estimatedDeliveryTime
            )

            else -> OrderStatusUi.Status.Estimate(OrdersStringIds.orders_delivery_status_cancelled_title)
        }
    }

    /**
     * For ASAP orders the formatted due time is ignored, and a fixed ASAP ETA string id is passed
     * as the second argument. Otherwise the pre-order label is paired with the formatted time.
     */
    private fun preorderEstimate(
        isDelivery: Boolean,
        isASAPOrder: Boolean,
        estimatedDeliveryTime: String?
    ): OrderStatusUi.Status.Estimate =
        if (isASAPOrder) {
            OrderStatusUi.Status.Estimate(
                name = if (isDelivery)
                    OrdersStringIds.orders_label_estimated_delivery_processing_asap
                else
                    OrdersStringIds.orders_label_estimated_collection_processing_asap,
                OrdersStringIds.orders_delivery_and_collection_asap_eta
            )
        } else {

            OrderStatusUi.Status.Estimate(
                name = if (isDelivery)
                    OrdersStringIds.orders_label_estimated_delivery_preorder_timestamp
                else
                    OrdersStringIds.orders_label_estimated_collection_preorder_timestamp,
                time = estimatedDeliveryTime,
            )
        }

    /**
     * Delivery orders get a time-range label; collection orders get a single timestamp label.
     */
    private fun acceptedTimeRangeEstimate(
        isDelivery: Boolean,
        estimatedDeliveryTime: String?
    ): OrderStatusUi.Status.Estimate = OrderStatusUi.Status.Estimate(
        name = when {
            isDelivery -> OrdersStringIds.orders_label_estimated_delivery_accepted_time_range
            else -> OrdersStringIds.orders_label_estimated_collection_accepted_timestamp
        },
        time = estimatedDeliveryTime,
    )

    /**
     * The collection label is the same one acceptedTimeRangeEstimate uses, so a collection order
     * shows one label from acceptance through completion.
     */
    private fun deliveryTimestampEstimate(
        isDelivery: Boolean,
        estimatedDeliveryTime: String?,
    ): OrderStatusUi.Status.Estimate = OrderStatusUi.Status.Estimate(
        name = if (isDelivery)
            OrdersStringIds.orders_label_estimated_delivery_timestamp
        else
            OrdersStringIds.orders_label_estimated_collection_accepted_timestamp,
        time = estimatedDeliveryTime
    )
}
