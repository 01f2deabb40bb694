/*
 * Declares the suspend Retrofit calls for reordering and for fetching restaurant status, both
 * keyed by a string order id.
 */
package com.renvalio.reorder.api.service

import com.renvalio.reorder.api.model.LegacyReorderResponse
import com.renvalio.reorder.api.model.UkRestaurantStatus
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path

interface UkReorderService {

    @Headers("Requires-Bearer-Auth: true")
    @POST("orders/{orderId}/reorder")
    suspend fun reorder(@Path("orderId") orderId: String): LegacyReorderResponse

    /**
     * Restaurant status is read through the order path, so it needs the order id and the same auth
     * header as the reorder call.
     */
    @GET("orders/{orderId}")
    @Headers("Requires-Bearer-Auth: true")
    suspend fun getRestaurantStatus(@Path("orderId") orderId: String): UkRestaurantStatus
}
