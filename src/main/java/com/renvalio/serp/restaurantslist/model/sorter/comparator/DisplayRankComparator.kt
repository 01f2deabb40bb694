/*
 * Orders restaurants by defaultDisplayRank ascending through subtraction: ranks 3 and 7 give -4,
 * so rank 3 comes first.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class DisplayRankComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant1.defaultDisplayRank - restaurant2.defaultDisplayRank
    }
}
