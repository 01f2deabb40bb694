/*
 * Logs progress-bar expansion events and a per-order status event for order details.
 * trackOrderStatus turns the raw status string into an OrderStatus and maps it to an analytics
 * label. It then logs that label with the order id under the "OrderStatus" type. For ON_ITS_WAY it
 * also compares the parsed current due date with the estimated completion end to choose between
 * two labels. The two progress-bar methods are independent single-event logs.
 */
package order.analytics

import app.analytics.AnalyticsEvent
import app.order.StatusInfo
import com.renvalio.ordersapi.model.OrderStatus
import app.routing.EventLogger
import app.routing.Routes
import app.time.DayOfWeekUtil
import app.usecase.SafelyParseStringDateUseCase
import java.util.concurrent.TimeUnit

class OrderProgressTracker(
    private val safelyParseStringDateUseCase: SafelyParseStringDateUseCase,
    private val eventLogger: EventLogger
) {
    fun trackProgressBarClose() {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screenName", Routes.orderDetails)
            .add("eventCategory", "engagement")
            .add("eventAction", "progress_bar_expansion")
            .add("eventLabel", "click_close")
            .build()
        )
    }

    fun trackProgressBarOpen() {
        eventLogger.log(AnalyticsEvent.builder("SimpleV2")
            .add("screenName", Routes.orderDetails)
            .add("eventCategory", "engagement")
            .add("eventAction", "progress_bar_expansion")
            .add("eventLabel", "click_open")
            .build()
        )
    }

    fun trackOrderStatus(orderId: String, statusInfo: StatusInfo) {
        val orderStatus = OrderStatus.fromValue(statusInfo.status)
        val estimatedCompletion = statusInfo.estimatedCompletion
        val currentTimeMillis = safelyParseStringDateUseCase.parse(statusInfo.currentDueDate)
        // With no estimated completion the estimate is 0, and that later forces the plain
        // "on_its_way" label.
        val estimatedTimeMillis = if (estimatedCompletion != null) DayOfWeekUtil.toMillis(estimatedCompletion.end) else 0L

        // Any status that is not matched falls back to the raw status text from statusInfo.
        val status = when (orderStatus) {
            OrderStatus.AWAITING_PAYMENT,
            OrderStatus.PROCESSING -> "placed"

            OrderStatus.ACCEPTED -> "accepted_no_time_added"

            OrderStatus.PRE_ORDER_PENDING -> "pre_order_pending"

            OrderStatus.DUE_DATE_CHANGED -> "accepted_with_time_added"

            OrderStatus.DUE_DATE_DELAYED -> "time_added_post_acceptance"

            OrderStatus.ORDER_READY -> "ready_for_collection"

            OrderStatus.ASSIGNING_DRIVER -> "AssigningDriver"

            OrderStatus.DRIVER_ASSIGNED -> "DriverAssigned"

            OrderStatus.DRIVER_AT_RESTAURANT -> "DriverAtRestaurant"

            OrderStatus.DRIVER_AT_CUSTOMER -> "DriverArrivingAtCustomer"

            OrderStatus.ON_ITS_WAY -> {
                // Minutes are the current due date minus the estimated end, truncated toward zero.
                // A gap of 1,800,000 ms gives 30 and "on_its_way_eta". Any gap within a minute
                // either way truncates to 0 and gives "on_its_way". A larger negative gap still
                // gives the eta label.
                val estimatedDeliveryTime = if (estimatedTimeMillis > 0) {
                    TimeUnit.MILLISECONDS.toMinutes(currentTimeMillis - estimatedTimeMillis)
                } else {
                    0L
                }

                if (estimatedDeliveryTime == 0L) "on_its_way" else "on_its_way_eta"
            }

            OrderStatus.CANCELED,
            OrderStatus.DECLINED -> "canceled"

            OrderStatus.DELIVERED -> "delivered"

            OrderStatus.COMPLETED -> "default_complete"

            else -> statusInfo.status
        }

        eventLogger.log(AnalyticsEvent.builder("OrderStatus")
            .add("order_key", orderId)
            .add("order_status", status)
            .build()
        )
    }
}
