/*
 * Immutable page of a consumer's orders for a tenant, with pagination and timestamp.
 */
package app.order

data class OrderHistory(
    val consumerId: String,
    val tenant: String,
    val orders: List<Order>,
    val pagination: OrderHistoryPagination,
    val timestamp: String,
)
