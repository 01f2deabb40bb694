package com.renvalio.menu.network.api

import com.renvalio.menu.network.model.OfferNotifications
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The offers of restaurants as texts ready to show, in the language asked for.
 */
interface OfferNotificationsService {
    @GET("offers/{country}/notifications")
    suspend fun offerNotifications(
        @Path("country") country: String,
        @Query("restaurantIds") restaurantIds: List<String>,
        @Header("Accept-Language") acceptLanguage: String
    ): OfferNotifications
}
