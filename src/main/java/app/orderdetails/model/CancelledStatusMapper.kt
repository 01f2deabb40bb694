/*
 * Turns the reason an order was cancelled into the message body shown for it. The body is a string
 * id plus, for some reasons, the restaurant name. The mapping is one stateless lookup, so one
 * instance can serve any number of calls.
 */
package app.orderdetails.model

import com.renvalio.ordersapi.model.NestedStatusReason as OrderStatusReason
import app.orders.cancelled.CancelledStringIds.orders_cancelled_customer_absent_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_customer_cancelled_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_customer_unreachable_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_driver_unavailable_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_restaurant_busy_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_restaurant_cancelled_body
import app.orders.cancelled.CancelledStringIds.orders_cancelled_system_cancelled_body
import gc0.OrdersStringIds.orders_delivery_status_cancelled_subtitle
import app.receipt.ui.OrderStatusCancelledUiModel.Body

class CancelledStatusMapper {

    fun getCancelledMessage(
        statusReason: OrderStatusReason,
        restaurantName: String
    ): Body {
        // Reasons listed together share one body. Any reason not named in a branch falls through
        // to the generic cancelled subtitle, which gets no name argument.
        return when (statusReason) {
            OrderStatusReason.CUSTOMER_ABSENT -> {
                Body(orders_cancelled_customer_absent_body)
            }
            OrderStatusReason.CUSTOMER_CANCELED, OrderStatusReason.CUSTOMER_DECLINED -> {
                Body(orders_cancelled_customer_cancelled_body)
            }
            OrderStatusReason.CUSTOMER_UNREACHABLE -> {
                // Only this branch, RESTAURANT_BUSY and the rejected/system branch pass
                // restaurantName into Body. For example, CUSTOMER_UNREACHABLE with "Noodle Bar"
                // gives the unreachable body with that name, while CUSTOMER_ABSENT ignores the
                // name.
                Body(orders_cancelled_customer_unreachable_body, restaurantName)
            }
            OrderStatusReason.DRIVER_UNAVAILABLE -> {
                Body(orders_cancelled_driver_unavailable_body)
            }
            OrderStatusReason.RESTAURANT_BUSY -> {
                Body(orders_cancelled_restaurant_busy_body, restaurantName)
            }
            OrderStatusReason.RESTAURANT_CANCELED, OrderStatusReason.RESTAURANT_DECLINED -> {
                Body(orders_cancelled_restaurant_cancelled_body)
            }
            OrderStatusReason.RESTAURANT_REJECTED, OrderStatusReason.SYSTEM_CANCELED -> {
                Body(orders_cancelled_system_cancelled_body, restaurantName)
            }
            else -> {
                Body(orders_delivery_status_cancelled_subtitle)
            }
        }
    }
}
