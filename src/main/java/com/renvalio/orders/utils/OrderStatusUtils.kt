/*
 * Classifies an order status name by exact, case-sensitive comparison with OrderStatus values, so
 * an unknown name matches none of the checks. The groups overlap: waiting is part of in-flight,
 * success and failure split the complete set, and assumed-completed counts as both complete and a
 * success.
 */
package com.renvalio.orders.utils

import com.renvalio.ordersapi.model.OrderStatus
import app.order.StatusHistoryItem

object OrderStatusUtils {

    @JvmStatic
    fun isWaiting(statusName: String): Boolean {
        return OrderStatus.AWAITING_PAYMENT.value == statusName || OrderStatus.PROCESSING.value == statusName
    }

    @JvmStatic
    fun isInFlight(statusName: String): Boolean {
        return OrderStatus.AWAITING_PAYMENT.value == statusName ||
            OrderStatus.PROCESSING.value == statusName ||
            OrderStatus.ACCEPTED.value == statusName ||
            OrderStatus.ORDER_READY.value == statusName ||
            OrderStatus.DUE_DATE_CHANGED.value == statusName ||
            OrderStatus.DUE_DATE_DELAYED.value == statusName ||
            OrderStatus.ON_ITS_WAY.value == statusName ||
            OrderStatus.ASSIGNING_DRIVER.value == statusName ||
            OrderStatus.DRIVER_ASSIGNED.value == statusName ||
            OrderStatus.DRIVER_AT_RESTAURANT.value == statusName ||
            OrderStatus.DRIVER_AT_CUSTOMER.value == statusName ||
            OrderStatus.PRE_ORDER_PENDING.value == statusName
    }

    /**
     * Both failed and successful terminal statuses count as complete.
     */
    @JvmStatic
    fun isComplete(statusName: String) = statusName == OrderStatus.DECLINED.value || statusName == OrderStatus.CANCELED.value || statusName == OrderStatus.ASSUMED_COMPLETED.value || statusName == OrderStatus.COMPLETED.value || statusName == OrderStatus.DELIVERED.value

    @JvmStatic
    fun isSuccess(statusName: String): Boolean {
        return OrderStatus.COMPLETED.value == statusName || OrderStatus.DELIVERED.value == statusName || OrderStatus.ASSUMED_COMPLETED.value == statusName
    }

    @JvmStatic
    fun isAssumedCompleted(statusName: String): Boolean {
        return OrderStatus.ASSUMED_COMPLETED.value == statusName
    }

    @JvmStatic
    fun isAccepted(statusName: String): Boolean {
        return OrderStatus.ACCEPTED.value == statusName
    }

    @JvmStatic
    fun isFailed(statusName: String) =  OrderStatus.CANCELED.value == statusName || OrderStatus.DECLINED.value == statusName

    @JvmStatic
    fun hasBeenInOnItsWayStatus(statusHistory: List<StatusHistoryItem>): Boolean =
        statusHistory.any { statusHistoryItem ->
            statusHistoryItem.status == OrderStatus.ON_ITS_WAY.value
        }

    @JvmStatic
    fun isPreOrder(statusName: String) =
        OrderStatus.PRE_ORDER_PENDING.value == statusName
}
