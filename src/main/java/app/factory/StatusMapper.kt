/*
 * Builds an order Status from a status response by passing six values by position.
 * StatusInfoMapper converts one of them first.
 */
package app.factory

import app.order.Status as OrderStatus
import com.renvalio.ordersapi.data.remote.model.StatusResponse

internal class StatusMapper(private val statusInfoMapper: StatusInfoMapper) {

    fun map(input: StatusResponse): OrderStatus = OrderStatus(
        input.b(),
        input.a(),
        input.f(),
        input.c(),
        statusInfoMapper.map(input.d()),
        input.e(),
    )
}
