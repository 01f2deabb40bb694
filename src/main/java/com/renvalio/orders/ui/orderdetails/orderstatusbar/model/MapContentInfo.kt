package com.renvalio.orders.ui.orderdetails.orderstatusbar.model

import app.order.AddressInfo
import app.order.Order
import com.renvalio.ordersapi.model.OrderStatus

/**
 * What the map inside the status bar shows: the restaurant, the customer's address and the status
 * the map sits under.
 */
data class MapContentInfo(
    val restaurantName: String,
    val restaurantAddress: AddressInfo?,
    val customerAddress: AddressInfo?,
    val currentOrderStatus: OrderStatus
) {
    companion object {
        fun createFrom(order: Order) = MapContentInfo(
            restaurantName = order.restaurantInfo.displayName,
            restaurantAddress = order.restaurantInfo.postalAddress,
            customerAddress = order.consumerInfo.deliveryAddress,
            currentOrderStatus = OrderStatus.fromValue(order.statusInfo.status)
        )
    }
}
