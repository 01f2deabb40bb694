/*
 * Rebuilds the captured response with only its restaurant list swapped; all other fields stay as
 * in the original.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.data.SerpResponse
import io.reactivex.functions.Function

internal class ToFilteredSerpResponse(private val response: SerpResponse) : Function<List<Restaurant>, SerpResponse> {

    override fun apply(filteredRestaurants: List<Restaurant>) =
        response.copy(restaurants = filteredRestaurants)
}
