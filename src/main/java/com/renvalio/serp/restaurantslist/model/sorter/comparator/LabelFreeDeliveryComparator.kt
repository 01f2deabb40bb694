/*
 * Puts restaurants labelled FREE_DELIVERY ahead of the rest; two on the same side tie and leave
 * the choice to later comparators.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class LabelFreeDeliveryComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        val restaurant1Labels = restaurant1.labels
        val restaurant2Labels = restaurant2.labels
        return when {
            restaurant1Labels.contains(Restaurant.Label.FREE_DELIVERY) && restaurant2Labels.contains(Restaurant.Label.FREE_DELIVERY)
            -> 0
            !restaurant1Labels.contains(Restaurant.Label.FREE_DELIVERY) &&
                    !restaurant2Labels.contains(Restaurant.Label.FREE_DELIVERY)
            -> 0
            // This branch is reached only when exactly one restaurant has the label, so -1 means
            // it is the first one.
            restaurant1Labels.contains(Restaurant.Label.FREE_DELIVERY)
            -> -1
            else -> 1
        }
    }
}
