/*
 * Sits at the top of the order mapping tree and builds a domain Order from its response. Each
 * section goes to one of seven injected mappers, and some of those call further mappers, such as
 * BasketInfoMapper and PaymentInfoMapper. The identifier, slug and store country strings default
 * to empty when null.
 */
package app.factory

import app.order.Order
import com.renvalio.ordersapi.data.remote.model.OrderResponse
import fv0.m_2

public class OrderMapper(
    private val orderInformationMapper: OrderInformationMapper,
    private val basketInfoMapper: BasketInfoMapper,
    private val restaurantInfoMapper: RestaurantInfoMapper,
    private val reviewInfoMapper: ReviewInfoMapper,
    private val statusInfoMapper: StatusInfoMapper,
    private val consumerInfoMapper: ConsumerInfoMapper,
    private val paymentInfoMapper: PaymentInfoMapper
) {

    /**
     * The order flag is false when the nested value is null. Otherwise it is the result of m_2.z
     * called with that value, "takeaway" and true.
     */
    public fun map(input: OrderResponse): Order = Order(
        id = input.d() ?: "",
        friendlyId = input.c() ?: "",
        brandSlug = input.k() ?: "",
        orderInformation = orderInformationMapper.map(input.e()),
        basketInfo = basketInfoMapper.map(input.a()),
        restaurantInfo = restaurantInfoMapper.map(input.h()),
        reviewInfo = reviewInfoMapper.map(input.i()),
        statusInfo = statusInfoMapper.map(input.j()),
        consumerInfo = consumerInfoMapper.map(input.b()),
        paymentInfo = paymentInfoMapper.map(input.g()),
        storeCountryCode = input.l() ?: "",
        isHancockOrder = input.f().a()?.let { m_2.z(it, "takeaway", true) } ?: false,
    )
}
