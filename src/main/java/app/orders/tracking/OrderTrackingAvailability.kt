/*
 * Decides whether tracking may be offered for an order from its status info and a capability flag.
 */
package app.orders.tracking

import app.order.StatusInfo
import com.renvalio.ordersapi.model.OrderStatus

internal class OrderTrackingAvailability {

    private val nonTrackableStatuses = listOf(
        OrderStatus.PROCESSING,
        OrderStatus.AWAITING_PAYMENT,
        OrderStatus.CANCELED,
        OrderStatus.COMPLETED,
        OrderStatus.DECLINED,
        OrderStatus.DELIVERED,
    )

    /**
     * Returns false if any history entry was ever ON_ITS_WAY, if the current status is in
     * nonTrackableStatuses, or if the order isn't capable. For example, a history that already
     * holds ON_ITS_WAY turns tracking off whatever the current status is.
     */
    fun isTrackingAvailable(
        statusInfo: StatusInfo,
        isCapableOfTracking: Boolean,
    ): Boolean {
        val isAlreadyOnTheWay = statusInfo.history.any { it.status == OrderStatus.ON_ITS_WAY.value }
        val isNotTrackingStatus = nonTrackableStatuses.contains(OrderStatus.fromValue(statusInfo.status))

        val shouldDisableTracking = isAlreadyOnTheWay || isNotTrackingStatus || !isCapableOfTracking

        return !shouldDisableTracking
    }
}
