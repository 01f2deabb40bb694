/*
 * Starts an order notification request only when the order is active, trackable and the route
 * feature flag is on; otherwise it reports failure through onError.
 */
package app.orders.tracking

import features.RouteApiFeature
import app.order.Order
import order.OrderStatusUpdate
import trackingdata.OrderNotificationRepository

internal class OrderNotificationUseCase(
    private val orderNotificationRepository: OrderNotificationRepository,
    private val orderRouteApiFeature: RouteApiFeature,
) {

    fun requestNotification(
        order: Order,
        status: OrderStatusUpdate?,
        onSuccess: (Boolean) -> Unit,
        onError: () -> Unit,
    ) {
        // The status update's info is preferred over the order's own and is also the info sent to
        // the repository.
        val statusInfo = status?.statusInfo ?: order.statusInfo
        val isActive = statusInfo.isActive
        val isTrackable = order.information.isTrackable

        val shouldRequest = isActive && isTrackable && orderRouteApiFeature.isEnabled()

        if (shouldRequest) {
            // Only onSuccess is handed to the repository; onError runs only when the checks fail,
            // and is called right away on the caller's thread.
            orderNotificationRepository.requestNotification(statusInfo, onSuccess)
        } else {
            onError()
        }
    }
}
