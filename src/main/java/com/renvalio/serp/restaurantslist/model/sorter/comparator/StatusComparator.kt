/*
 * Orders restaurants by status through its own compareTo, ascending; every sort chain applies it
 * first.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class StatusComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant1.status.compareTo(restaurant2.status)
    }
}
