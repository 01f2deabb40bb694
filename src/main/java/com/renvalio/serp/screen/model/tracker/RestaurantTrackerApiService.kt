/*
 * Retrofit definition of the tracker call: restaurantId fills the path, the request is posted as
 * JSON body, and the empty answer maps to Unit.
 */
package com.renvalio.serp.screen.model.tracker

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Path

/**
 * The restaurant tracker on restaurantTrackUrl.
 */
interface RestaurantTrackerApiService {

    @POST("restaurants/{restaurantId}/selected")
    fun trackRestaurantSelect(
        @Path("restaurantId") restaurantId: Long,
        @Body request: RestaurantTrackRequest
    ): Call<Unit>
}
