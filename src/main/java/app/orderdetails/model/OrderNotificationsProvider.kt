/*
 * Keeps the banner notifications for an order screen and refreshes them on each update. Five fixed
 * slots are created once: map available, tracking unavailable, connection, driver signal and out
 * of stock. Each getNotifications call then recomputes some slots from the order, the update type
 * and the live location status, and returns them all. State lasts across calls: slots that an
 * update does not touch keep their earlier value, and an out-of-stock dismissal is remembered in a
 * field.
 */
package app.orderdetails.model

import app.notifications.NotificationCache
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus
import gc0.OrdersStringIds.orders_map_availability_notification
import gc0.OrdersStringIds.orders_out_of_stock_notification
import gc0.OrdersStringIds.orders_single_out_of_stock_item_notification
import gc0.OrdersStringIds.orders_tracking_availability_notification
import gc0.OrdersStringIds.orders_tracking_map_alert_connectivity_error
import gc0.OrdersStringIds.orders_tracking_map_alert_timeout_error
import app.pie.resources.DrawableResources.ic_pie_alert_info_alert_circle
import app.pie.resources.DrawableResources.ic_pie_location_route_pin
import app.pie.resources.DrawableResources.ic_pie_online_cloud_error
import app.receipt.ui.OrderNotificationsUiModel
import app.receipt.ui.OrderNotificationsUiModel.NotificationType
import app.receipt.ui.OrderNotificationsUiModel.Notifications
import app.receipt.ui.UpdateType
import kotlinx.collections.immutable.toPersistentList
import pubnub.events.PubNubEvent

class OrderNotificationsProvider(
    private val notificationCache : NotificationCache
) {
    // Each notification sits at the index given by its type's priority
    private val notifications = mutableListOf<Notifications.Notification>()

    /**
     * The order of this list sets the indices. The priority lookups in the update methods reach
     * the right entry only if the five types' priorities are 0 to 4 in this order. Every slot
     * starts disabled.
     */
    private fun initNotifications() {
        notifications.addAll(
            listOf(
                Notifications.Notification(
                    type = NotificationType.MAP_AVAILABLE,
                    isEnabled = false,
                    iconRes = ic_pie_location_route_pin,
                    messageRes = orders_map_availability_notification
                ),
                Notifications.Notification(
                    type = NotificationType.TRACKING_UNAVAILABLE,
                    isEnabled = false,
                    iconRes = ic_pie_location_route_pin,
                    messageRes = orders_tracking_availability_notification
                ),
                Notifications.Notification(
                    type = NotificationType.CONNECTION,
                    isEnabled = false,
                    iconRes = ic_pie_online_cloud_error,
                    messageRes = orders_tracking_map_alert_connectivity_error
                ),
                Notifications.Notification(
                    type = NotificationType.DRIVER_SIGNAL,
                    isEnabled = false,
                    iconRes = ic_pie_alert_info_alert_circle,
                    messageRes = orders_tracking_map_alert_timeout_error
                ),
                Notifications.Notification(
                    type = NotificationType.OUT_OF_STOCK,
                    isEnabled = false,
                    iconRes = ic_pie_alert_info_alert_circle,
                    messageRes = orders_out_of_stock_notification
                )
            )
        )
    }

    private fun updateMapAvailability(isEnabled: Boolean) {
        // Map availability is overwritten on every call with the caller's flag, whatever the order
        // status.
        notifications[NotificationType.MAP_AVAILABLE.priority] =
            notifications[NotificationType.MAP_AVAILABLE.priority].copy(isEnabled = isEnabled)
    }

    private fun updateDriverAlerts(
        updateType: UpdateType,
        orderStatus: OrderStatus,
        locationStatus: PubNubEvent?
    ) {
        // ORDER and ORDER_ROUTE updates leave the connection and driver-signal slots as they were;
        // every other update type recomputes both.
        if (updateType != UpdateType.ORDER && updateType != UpdateType.ORDER_ROUTE) {
            // For example, a DRIVER_LOCATION update makes isLocationTracked false, which clears
            // both alerts. Any other update type while ON_ITS_WAY with an OnTimeout status turns
            // on only the driver-signal slot, and a null status clears both.
            val isLocationTracked = updateType != UpdateType.DRIVER_LOCATION

            val isDriverActive = orderStatus == OrderStatus.ON_ITS_WAY ||
                    orderStatus == OrderStatus.DRIVER_AT_CUSTOMER

            val isConnectionLost =
                isLocationTracked && isDriverActive && locationStatus is PubNubEvent.OnUnexpectedDisconnect

            val isDriverTimedOut =
                isLocationTracked && isDriverActive && locationStatus is PubNubEvent.OnTimeout

            notifications[NotificationType.CONNECTION.priority] =
                notifications[NotificationType.CONNECTION.priority].copy(isEnabled = isConnectionLost)

            notifications[NotificationType.DRIVER_SIGNAL.priority] =
                notifications[NotificationType.DRIVER_SIGNAL.priority].copy(isEnabled = isDriverTimedOut)
        }
    }

    /**
     * Starts true and is set false only by the out-of-stock dismiss action. Nothing resets it, so
     * after a dismiss the slot is reported disabled for the rest of this instance's life.
     */
    private var outOfStockEnabled = true

    private fun updateOutOfStock(orderId: String, unavailableCount: Int) {
        // With no unavailable items, or when the cache says not to show, the out-of-stock slot
        // keeps its previous state, unless it was dismissed here, in which case it is disabled.
        if (unavailableCount > 0 && notificationCache.shouldShow(orderId)) {
            // One unavailable item picks the singular message and two or more pick the plural one;
            // for example, a count of 3 gives orders_out_of_stock_notification.
            val message = if (unavailableCount == 1)
                orders_single_out_of_stock_item_notification
            else orders_out_of_stock_notification

            // When invoked, the action clears the flag and tells the cache. The slot in the list
            // is not changed until the next getNotifications call rebuilds it.
            val action = OrderNotificationsUiModel.Action(true) {
                outOfStockEnabled = false
                notificationCache.dismiss(orderId)
            }

            notifications[NotificationType.OUT_OF_STOCK.priority] =
                notifications[NotificationType.OUT_OF_STOCK.priority].copy(
                    isEnabled = outOfStockEnabled,
                    action = action,
                    messageRes = message
                )
        } else if (!outOfStockEnabled) {
            notifications[NotificationType.OUT_OF_STOCK.priority] =
                notifications[NotificationType.OUT_OF_STOCK.priority].copy(isEnabled = false)
        }
    }


    private fun updateTrackingUnavailable(orderStatus: OrderStatus, isEnabled: Boolean) {
        // Outside ON_ITS_WAY and DRIVER_AT_CUSTOMER this slot keeps its previous value. So a
        // banner turned on while the driver was active stays on after the status moves on.
        if (orderStatus == OrderStatus.ON_ITS_WAY || orderStatus == OrderStatus.DRIVER_AT_CUSTOMER) {
            notifications[NotificationType.TRACKING_UNAVAILABLE.priority] =
                notifications[NotificationType.TRACKING_UNAVAILABLE.priority].copy(isEnabled = isEnabled)
        }
    }

    fun getNotifications(
        updateType: UpdateType,
        order: Order,
        orderStatus: OrderStatus,
        willMapBeAvailable: Boolean,
        locationStatus: PubNubEvent?
    ): OrderNotificationsUiModel {

        // Slots are created lazily on the first call. The update methods index into the list and
        // would fail on an empty one.
        if (notifications.isEmpty()) {
            initNotifications()
        }

        val isTrackingAvailable =
            order.restaurantInfo.trackingInfo.settings.isTrackingAvailable

        updateMapAvailability(willMapBeAvailable)
        // Passed inverted: the slot is enabled when the restaurant's tracking settings say
        // tracking is not available.
        updateTrackingUnavailable(orderStatus, !isTrackingAvailable)
        updateDriverAlerts(updateType, orderStatus, locationStatus)
        updateOutOfStock(order.id, order.basketInfo.basketSummary.unavailableItems.size)

        // The mutable list is converted, so the returned model holds a persistent list rather than
        // the provider's internal one.
        return OrderNotificationsUiModel(notifications.toPersistentList())
    }
}
