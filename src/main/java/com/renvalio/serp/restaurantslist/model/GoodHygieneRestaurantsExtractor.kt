/*
 * Returns the ids from the first set typed "GoodHygieneRatings", or null when no such set exists
 * or its restaurants are null.
 */
package com.renvalio.serp.restaurantslist.model

import com.renvalio.serp.screen.model.models.apidata.ApiRestaurantSet

fun extractGoodHygieneRestaurantsIds(apiRestaurantSets: List<ApiRestaurantSet>): List<Long>? {
    return apiRestaurantSets.filter { it.type == "GoodHygieneRatings" }
            .getOrNull(0)?.restaurants?.map { it.id }
}
