/*
 * Contract for the regional reorder clients. Each call takes both numeric and string IDs, so every
 * region can use the one its service needs.
 */
package com.renvalio.reorder.api.client

import com.renvalio.reorder.api.model.LegacyReorderResponse
import com.renvalio.reorder.api.model.RestaurantStatus

interface ReorderClient {
    suspend fun getRestaurantStatus(restaurantId: Long, orderId: String): RestaurantStatus
    suspend fun reorder(orderNumber: Long, orderId: String): LegacyReorderResponse
}
