package com.renvalio.ordersapi.events

import app.order.Order

/**
 * Holds an order plus the screen, action, list and position where it was shown, as input for
 * OrderMapper.
 */
data class OrderTrack(
        var screenName: String,
        var action: OrderAction,
        var listName: String,
        var listPosition: Int,
        var order: Order
)
