/*
 * Orders restaurants by rating stars, highest first, because the operands are swapped.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class RatingComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        // A missing rating counts as 0.0, so unrated restaurants sort with the lowest.
        val ratingStars1 = restaurant1.rating?.ratingStars ?: 0.0
        val ratingStars2 = restaurant2.rating?.ratingStars ?: 0.0
        return ratingStars2.compareTo(ratingStars1)
    }
}
