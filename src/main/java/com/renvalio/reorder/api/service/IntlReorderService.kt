/*
 * Declares the suspend Retrofit calls for reordering by numeric order number and fetching a
 * restaurant's status by numeric restaurant id.
 */
package com.renvalio.reorder.api.service

import com.renvalio.reorder.api.model.IntlRestaurantStatus
import com.renvalio.reorder.api.model.LegacyReorderResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface IntlReorderService {

    /**
     * Only the reorder POST carries the Requires-Bearer-Auth header; the status GET is sent
     * without it.
     */
    @Headers("Requires-Bearer-Auth: true")
    @POST("orders/{orderNumber}/reorder")
    suspend fun reorder(@Path("orderNumber") orderNumber: Long): LegacyReorderResponse

    @GET("restaurants/{restaurantId}/status")
    suspend fun getRestaurantStatus(@Path("restaurantId") restaurantId: Long): IntlRestaurantStatus
}
