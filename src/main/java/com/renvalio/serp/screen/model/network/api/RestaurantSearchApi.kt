/*
 * Search contract returning SerpResponse streams, looked up either by postcode or by coordinates.
 */
package com.renvalio.serp.screen.model.network.api

import arrow.core.Option
import arrow.core.none
import com.renvalio.serp.screen.model.models.data.SerpResponse
import io.reactivex.Observable

interface RestaurantSearchApi {

    /**
     * The default none() sends no dish query.
     */
    fun getRestaurants(postcode: String, searchDishQuery: Option<String> = none()): Observable<SerpResponse>

    fun getRestaurants(latitude: Double, longitude: Double): Observable<SerpResponse>
}
