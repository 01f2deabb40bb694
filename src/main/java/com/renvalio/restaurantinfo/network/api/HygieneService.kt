package com.renvalio.restaurantinfo.network.api

import com.renvalio.restaurantinfo.network.model.HygieneResult
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Path

/**
 * Hygiene (FSA) ratings are static files on the hygiene ratings CDN, one per restaurant.
 */
interface HygieneService {
    @GET("{country_code}/{restaurant_id}.json")
    fun getHygieneResult(
        @Path("country_code") countryCode: String,
        @Path("restaurant_id") restaurantId: String
    ): Deferred<HygieneResult>
}
