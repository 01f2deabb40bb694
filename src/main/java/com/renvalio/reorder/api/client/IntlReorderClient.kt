/*
 * Reorder client for the international service, which is keyed by numeric IDs. Restaurant status
 * is looked up by restaurantId and the reorder is placed by orderNumber.
 */
package com.renvalio.reorder.api.client

import com.renvalio.reorder.api.model.LegacyReorderResponse
import com.renvalio.reorder.api.model.RestaurantStatus
import com.renvalio.reorder.api.service.IntlReorderService
import javax.inject.Inject

class IntlReorderClient @Inject constructor(
    private val service: IntlReorderService
) : ReorderClient {

    /**
     * Converts the service's response into the shared RestaurantStatus model.
     */
    override suspend fun getRestaurantStatus(restaurantId: Long, orderId: String): RestaurantStatus =
        service.getRestaurantStatus(restaurantId).toRestaurantStatus()

    override suspend fun reorder(orderNumber: Long, orderId: String): LegacyReorderResponse = service.reorder(orderNumber)
}
