/*
 * Converts one page of order history. Each order goes through OrderMapper and the pagination block
 * goes through mapPagination, while consumer id and tenant are copied as they are.
 */
package app.factory

import app.order.OrderHistory
import app.order.OrderHistoryPagination
import com.renvalio.ordersapi.data.remote.model.OrderHistoryPaginationResponse
import com.renvalio.ordersapi.data.remote.model.OrderHistoryResponse

class OrderHistoryMapper(
    private val orderMapper: OrderMapper
) {

    private fun mapPagination(input: OrderHistoryPaginationResponse): OrderHistoryPagination =
        OrderHistoryPagination(
            totalOrders =  input.totalOrders ?: 0,
            nextUrl = input.nextUrl,
            lastUrl = input.lastUrl
        )

    fun map(input: OrderHistoryResponse): OrderHistory = OrderHistory(
        consumerId = input.consumerId,
        tenant = input.tenant,
        orders = input.orders.takeIf { it.isNotEmpty() }?.map(orderMapper::map)
            ?: emptyList(),
        pagination = mapPagination(input.pagination),
        timestamp = input.timestamp ?: ""
    )
}
