/*
 * Converts a route response by copying order id, pooling flag and tenant, then mapping each route
 * activity through OrderRouteActivityMapper.
 */
package app.factory

import app.order.Route
import com.renvalio.ordersapi.data.remote.model.RouteResponse

class RouteMapper(
    private val orderRouteEventMapper: OrderRouteActivityMapper
) {

    fun map(input: RouteResponse): Route = Route(
        orderId = input.orderId,
        isPooledOrder = input.isPooledOrder,
        tenant = input.tenant,
        orderRouteEvents = input.orderRouteActivities
            .mapNotNull { orderRouteEventMapper.map(it) } // Activities the mapper returns null for are skipped
    )
}
