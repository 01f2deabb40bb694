package com.renvalio.orders.utils

import com.renvalio.utilities.time.TimeProvider
import javax.inject.Inject

/**
 * Builds the labels the order screens attach to their analytics events.
 */
class OrdersAnalyticsBuilder @Inject constructor(
    private val timeProvider: TimeProvider
) {

    /**
     * Restaurant, order and the time of the click, joined with underscores, e.g.
     * "1234_98765_1700000000000".
     */
    fun getOrderItemLabel(restaurantId: String, friendlyOrderId: String): String =
        restaurantId + "_" + friendlyOrderId + "_" + timeProvider.currentTimeMillis()
}
