/*
 * Reorder client for the UK service, which is keyed by the string orderId for both the restaurant
 * status lookup and the reorder call.
 */
package com.renvalio.reorder.api.client

import com.renvalio.reorder.api.model.LegacyReorderResponse
import com.renvalio.reorder.api.model.RestaurantStatus
import com.renvalio.reorder.api.service.UkReorderService
import javax.inject.Inject

class UkReorderClient @Inject constructor(
    private val service: UkReorderService
) : ReorderClient {

    /**
     * Converts the service's response into the shared RestaurantStatus model.
     */
    override suspend fun getRestaurantStatus(restaurantId: Long, orderId: String): RestaurantStatus =
        service.getRestaurantStatus(orderId).toRestaurantStatus()

    override suspend fun reorder(orderNumber: Long, orderId: String): LegacyReorderResponse = service.reorder(orderId)
}
