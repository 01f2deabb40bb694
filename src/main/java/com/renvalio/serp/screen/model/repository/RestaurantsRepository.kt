package com.renvalio.serp.screen.model.repository

import arrow.core.Option
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.SerpResponse
import com.renvalio.serp.screen.model.network.api.RestaurantSearchApi
import com.renvalio.serp.screen.ui.event.SearchQuery
import io.reactivex.Observable
import javax.inject.Inject

/**
 * A query with a position searches by coordinates, where no dish search applies; any other query
 * searches by its postcode.
 */
class RestaurantsRepository @Inject constructor(
    private val restaurantSearchApi: RestaurantSearchApi
) : Model.RestaurantsRepository {

    override fun getRestaurants(searchQuery: SearchQuery, dishSearchQuery: Option<String>): Observable<SerpResponse> {
        val position = searchQuery.position
        return if (position != null) {
            restaurantSearchApi.getRestaurants(position.latitude, position.longitude)
        } else {
            restaurantSearchApi.getRestaurants(searchQuery.postcode, dishSearchQuery)
        }
    }
}
