/*
 * Builds the texts shown for a cancelled order from the order's status reason and payment items:
 * headline, body, refund line, call-to-action label and target. It can also log an analytics event
 * for that reason. Each public method reads the reason again through getNestedStatusReason and
 * keeps no state, so callers may use them in any order. All strings come from the injected
 * Resources, and some are formatted with the restaurant's display name.
 */
package com.renvalio.ordersapi.utils

import android.content.res.Resources
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.ordersapi.R
import com.renvalio.ordersapi.model.NestedStatusReason
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import javax.inject.Inject

class GetCancelledTextsUseCase @Inject constructor(
    context: Resources,
    eventLogger: EventLogger,
) {
    private val resources = context

    private val eventLogger = eventLogger

    private val cashPaymentMethod = "Cash"

    private fun getNestedStatusReason(order: Order): NestedStatusReason {
        return NestedStatusReason.fromValue(order.statusInfo.statusReason)
    }

    private fun hasCashPayment(order: Order): Boolean {
        // True when at least one payment item's method value equals "Cash" exactly, case included;
        // an order with no payment items gives false.
        return order.paymentInfo.paymentItems.any { it.paymentMethod.value == cashPaymentMethod }
    }

    /**
     * Several reasons share one body text, and reasons not listed fall to the else branch, which
     * returns an empty string rather than the default text used for UNKNOWN.
     */
    fun getBody(order: Order): String {
        return when (getNestedStatusReason(order)) {
            NestedStatusReason.CUSTOMER_ABSENT ->
                resources.getString(R.string.orders_cancelled_customer_absent_body)

            NestedStatusReason.CUSTOMER_CANCELED,
            NestedStatusReason.CUSTOMER_DECLINED ->
                resources.getString(R.string.orders_cancelled_customer_cancelled_body)

            // This branch, RESTAURANT_BUSY and the rejected/system-cancelled branch pass the
            // restaurant display name as the format argument for their string.
            NestedStatusReason.CUSTOMER_UNREACHABLE ->
                resources.getString(R.string.orders_cancelled_customer_unreachable_body, order.restaurantInfo.displayName)

            NestedStatusReason.DRIVER_UNAVAILABLE ->
                resources.getString(R.string.orders_cancelled_driver_unavailable_body)
            
            NestedStatusReason.RESTAURANT_BUSY ->
                resources.getString(R.string.orders_cancelled_restaurant_busy_body, order.restaurantInfo.displayName)

            NestedStatusReason.RESTAURANT_CANCELED,
            NestedStatusReason.RESTAURANT_DECLINED ->
                resources.getString(R.string.orders_cancelled_restaurant_cancelled_body)

            NestedStatusReason.RESTAURANT_REJECTED,
            NestedStatusReason.SYSTEM_CANCELED ->
                resources.getString(
                    R.string.orders_cancelled_system_cancelled_body,
                    order.restaurantInfo.displayName,
                )

            NestedStatusReason.UNKNOWN ->
                resources.getString(R.string.orders_order_status_cancelled_default_text)

            else -> ""
        }
    }

    /**
     * Matches getCTAText: CUSTOMER_UNREACHABLE picks MENU together with the order-again label, and
     * every other reason picks SERP with the try label.
     */
    fun getCTALink (order: Order): Locations {
        return when (getNestedStatusReason(order)) {
            NestedStatusReason.CUSTOMER_UNREACHABLE -> Locations.MENU
            else -> Locations.SERP
        }
    }

    fun getCTAText(order: Order): String? {
        return when (getNestedStatusReason(order)) {
            NestedStatusReason.CUSTOMER_UNREACHABLE ->
                resources.getString(R.string.orders_cancelled_cta_order_again)

            else ->
                resources.getString(R.string.orders_cancelled_cta_try)
        }
    }

    /**
     * Ignores the status reason; a cash payment gives an empty string, and any other order gets
     * the refund text.
     */
    fun getCancelledText(order: Order): String {
        return if (hasCashPayment(order))
            ""
        else
            resources.getString(R.string.orders_cancelled_body_refund)
    }

    /**
     * RESTAURANT_REJECTED and SYSTEM_CANCELED get the unsuccessful-order headline, the same pair
     * that shares one body in getBody.
     */
    fun getHeadline(order: Order): String {
        return when(getNestedStatusReason(order)) {
            NestedStatusReason.RESTAURANT_REJECTED, NestedStatusReason.SYSTEM_CANCELED ->
                resources.getString(R.string.orders_cancelled_unsuccessful_order)
            else ->
                resources.getString(R.string.orders_cancelled_order_cancelled)
        }
    }

    fun isCancelledOrDeclined(order: Order): Boolean {
        // Compares the order's status with the value of each enum constant.
        return order.statusInfo.status == OrderStatus.CANCELED.value || order.statusInfo.status == OrderStatus.DECLINED.value
    }

    fun trackNestedReason(order: Order) {
        val isCancelledOrDeclined = isCancelledOrDeclined(order)
        val nestedStatusReason = getNestedStatusReason(order)
        // Logs only for cancelled or declined orders whose reason is not UNKNOWN. The label joins
        // the raw status and raw reason with " | ".
        if (isCancelledOrDeclined && (nestedStatusReason != NestedStatusReason.UNKNOWN)) {

            val event = TrackingEvent.builder()
                .setType("SimpleV2")
                .addData("eventCategory", "engagement")
                .addData("eventAction", "order_detail_status")
                .addData("eventLabel", "${order.statusInfo.status} | ${order.statusInfo.statusReason}")
                .build()
            eventLogger.logEvent(event)
        }
    }
}
