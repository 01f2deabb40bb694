/*
 * Decides whether to show an order's route, returning it only when every gate passes and null
 * otherwise. It first checks local conditions (current status, whether a route message arrived,
 * the route feature flag) and only then calls the repository, so a failing gate means no fetch. A
 * repository error is also turned into null rather than passed on.
 */
package app.orders.tracking

import features.PooledOrderUiFeature
import features.RouteApiFeature
import app.order.Order
import order.OrderStatusUpdate
import app.order.Route
import orders.OrdersRepository
import com.renvalio.ordersapi.model.OrderStatus
import result.ResultWrapper

internal class GetOrderRouteUseCase(
    private val ordersRepository: OrdersRepository,
    private val routeApiFeature: RouteApiFeature,
    private val pooledOrderUiFeature: PooledOrderUiFeature,
) {

    suspend operator fun invoke(
        order: Order,
        status: OrderStatusUpdate?,
        isRouteMessageReceived: Boolean,
    ): Route? {
        // A status update takes precedence; if the update or its statusInfo is null, the order's
        // stored status is used.
        val currentStatusValue = status?.statusInfo?.status ?: order.statusInfo.status
        val isOnItsWay = currentStatusValue == OrderStatus.ON_ITS_WAY.value

        // The checks run before getOrderRoute, so the repository is never called unless all three
        // conditions hold.
        if (!isOnItsWay || !isRouteMessageReceived || !routeApiFeature.isEnabled()) {
            return null
        }

        return when (val result = ordersRepository.getOrderRoute(order.orderId)) {
            is ResultWrapper.Success -> {
                val route = result.value
                // A successful fetch still yields null unless the route is pooled and the pooled
                // UI feature is enabled.
                if (route.isPooledOrder && pooledOrderUiFeature.isEnabled()) route else null
            }

            is ResultWrapper.Error -> null
        }
    }
}
