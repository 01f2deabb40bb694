/*
 * Decides whether the good-hygiene filter is shown by turning a list of display restaurants into
 * an Android visibility constant. Both checks are injectable lambdas, which default to a non-empty
 * test and to the first restaurant's rating.
 */
package com.renvalio.serp.otherfilters.ui

import android.view.View
import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

object GoodHygieneFilterVisibilityChecker {

    // The filter is hidden when there are restaurants but their hygiene rating is unknown
    fun checkGoodHygieneFilterVisibility(
        restaurants: List<DisplayRestaurant>,
        areThereRestaurantsAvailable: (List<DisplayRestaurant>) -> Boolean = { restaurants ->
            restaurants.isNotEmpty()
        },
        getRestaurantHygieneRating: (List<DisplayRestaurant>) -> Restaurant.HygieneRating = { restaurants ->
            restaurants[0].hygieneRating
        }
    ): Int {
        // The && short-circuits, so with the default lambdas an empty list returns VISIBLE without
        // ever indexing restaurants[0]. A list whose first entry is UNKNOWN yields GONE, whatever
        // ratings the later entries hold.
        return if (areThereRestaurantsAvailable(restaurants) && isHygieneRatingUnknown(restaurants, getRestaurantHygieneRating)) {
            View.GONE
        } else {
            View.VISIBLE
        }
    }

    private fun isHygieneRatingUnknown(
        restaurants: List<DisplayRestaurant>,
        getRestaurantHygieneRating: (List<DisplayRestaurant>) -> Restaurant.HygieneRating
    ): Boolean {
        return getRestaurantHygieneRating(restaurants) == Restaurant.HygieneRating.UNKNOWN
    }
}
