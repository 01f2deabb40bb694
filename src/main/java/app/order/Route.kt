/*
 * Groups an order's route events with its tenant and pooled-order flag.
 */
package app.order

data class Route(
    val orderId: String,
    val isPooledOrder: Boolean,
    val tenant: String,
    val orderRouteEvents: List<OrderRouteEvent>
)
