/*
 * Builds the order status UI for each update. Cancelled and declined orders become a cancellation
 * message from the cancelled mapper. Every other status becomes an estimate, progress items and a
 * collapse flag built by the other factories. Alongside this, it resolves which informative bottom
 * sheet a sub-status tap should open and logs status changes to the progress tracker. The instance
 * keeps the last logged status, so duplicate logging is suppressed only while the same instance is
 * reused across updates.
 */
package app.orderdetails.model

import app.order.Order
import app.order.Route
import app.order.StatusInfo
import app.receipt.ui.InformativeBottomSheet
import app.receipt.ui.InformativeBottomSheet.Type.MARKETPLACE_GROCERY_ORDER_INFO
import app.receipt.ui.InformativeBottomSheet.Type.MARKETPLACE_ORDER_INFO
import app.receipt.ui.InformativeBottomSheet.Type.POOLED_ORDER_INFO_ANOTHER_ORDER
import app.receipt.ui.InformativeBottomSheet.Type.POOLED_ORDER_INFO_YOUR_ORDER
import app.receipt.ui.OrderStatusUi
import app.receipt.ui.OrderUpdateType
import order.analytics.OrderProgressTracker
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.model.OrderStatus.CANCELED
import com.renvalio.ordersapi.model.OrderStatus.DECLINED
import com.renvalio.ordersapi.model.NestedStatusReason as OrderStatusReason
import orderutils.OrderStatusUtils
import pooledorder.PooledOrderUiFeature

internal class OrderStatusUiModelFactory(
    private val orderStatusEstimatedDeliveryFactory: OrderEstimatedDeliveryFactory,
    private val orderStatusDeliveryStatusFactory: OrderStatusItemsBuilder,
    private val orderStatusCancelledUiModelFactory: CancelledStatusMapper,
    private val orderStatusTrackingEventLogger: OrderProgressTracker,
    private val pooledOrderUiFeature: PooledOrderUiFeature,
    private val orderStatusUtils: OrderStatusUtils
) {
    /**
     * Holds the last status sent to the tracker; only logStatusChange reads or writes it.
     */
    private var lastStatusInfo: StatusInfo? = null
    /**
     * The pooled types win only when a route is present, the route marks the order as pooled, and
     * the pooled UI feature is enabled. Otherwise grocery storefronts get the grocery marketplace
     * type and all other orders get the plain one, so this never returns null despite its nullable
     * return type.
     */
    private fun resolveInfoType(isGroceryStorefront: Boolean, route: Route?): InformativeBottomSheet.Type? =
        when {
            route != null && route.isPooledOrder && pooledOrderUiFeature.isEnabled() ->
                resolvePooledInfoType(route)

            isGroceryStorefront -> MARKETPLACE_GROCERY_ORDER_INFO
            else -> MARKETPLACE_ORDER_INFO
        }

    /**
     * Only ORDER_STATUS updates log the status. ORDER_ROUTE updates skip the feature check and the
     * grocery case, yielding a pooled type, or null when there is no route. Any other update type
     * yields null.
     */
    private fun resolveInfoTypeForUpdate(
        updateType: OrderUpdateType,
        order: Order,
        statusInfo: StatusInfo,
        route: Route?
    ): InformativeBottomSheet.Type? {
        return when (updateType) {
            OrderUpdateType.ORDER -> {
                resolveInfoType(order.restaurantInfo.isGroceryStorefront, route)
            }

            OrderUpdateType.ORDER_STATUS -> {
                logStatusChange(order.id, statusInfo)
                resolveInfoType(order.restaurantInfo.isGroceryStorefront, route)
            }

            OrderUpdateType.ORDER_ROUTE -> {
                route?.let { resolvePooledInfoType(it) }
            }

            else -> null
        }
    }

    /**
     * More than one route event, for example two, gives the another-order type; zero or one event
     * gives the your-order type.
     */
    private fun resolvePooledInfoType(route: Route): InformativeBottomSheet.Type =
        when {
            route.orderRouteEvents.size > 1 ->
                POOLED_ORDER_INFO_ANOTHER_ORDER

            else ->
                POOLED_ORDER_INFO_YOUR_ORDER
        }

    /**
     * Compares with equality rather than identity, so an equal StatusInfo received again is not
     * logged twice.
     */
    private fun logStatusChange(orderId: String, statusInfo: StatusInfo?) {
        statusInfo?.let {
            if (lastStatusInfo != statusInfo) {
                orderStatusTrackingEventLogger.trackOrderStatus(orderId, statusInfo)
                lastStatusInfo = statusInfo
            }
        }
    }

    private fun createActions(): OrderStatusUi.Status.Actions = OrderStatusUi.Status.Actions(
        onExpand = {
            orderStatusTrackingEventLogger.trackProgressBarOpen()
        },
        onCollapse = {
            orderStatusTrackingEventLogger.trackProgressBarClose()
        },
    )

    fun createStatusUi(
        updateType: OrderUpdateType,
        order: Order,
        statusInfo: StatusInfo,
        route: Route?,
        subStatusAction: (InformativeBottomSheet.Type) -> Unit,
        orderAgainAction: () -> Unit,
    ): OrderStatusUi {
        // The type is resolved first, so status changes are logged even for cancelled and declined
        // orders, which never use the type.
        val type = resolveInfoTypeForUpdate(updateType, order, statusInfo, route)
        val orderStatus = OrderStatus.fromValue(statusInfo.status)
        // Collapses for final statuses and also for ORDER_READY.
        val shouldCollapse = orderStatusUtils.isFinalStatus(statusInfo.status) || statusInfo.status == OrderStatus.ORDER_READY.value

        // Both cancel statuses go to the cancelled mapper with the parsed status reason. For the
        // other statuses, a null type makes the sub-status click do nothing.
        return when (orderStatus) {

            CANCELED -> orderStatusCancelledUiModelFactory.getCancelledMessage(
                orderStatusReason = OrderStatusReason.fromValue(statusInfo.statusReason),
                restaurantName = order.restaurantInfo.name
            )

            DECLINED -> orderStatusCancelledUiModelFactory.getCancelledMessage(
                orderStatusReason = OrderStatusReason.fromValue(statusInfo.statusReason),
                restaurantName = order.restaurantInfo.name
            )

            else -> OrderStatusUi.Status(
                estimate = orderStatusEstimatedDeliveryFactory.buildEstimatedDelivery(
                    order = order, statusInfo = statusInfo
                ),
                items = orderStatusDeliveryStatusFactory.buildItems(
                    order = order,
                    statusInfo = statusInfo,
                    route = route,
                    onSubStatusClick = { type?.let(subStatusAction) },
                ),
                shouldCollapse = shouldCollapse,
                actions = createActions()
            )
        }
    }

}
