package com.renvalio.restaurantinfo.network.api

import com.renvalio.restaurantinfo.network.model.Restaurant
import retrofit2.http.GET
import retrofit2.http.Url

/**
 * The restaurant's manifest is a static file on the menu CDN, fetched by its full URL.
 */
interface RestaurantInfoService {
    @GET
    suspend fun getInfo(@Url url: String): Restaurant?
}
