/*
 * Orders restaurants by dealDisplayRank descending, because the operands are swapped: ranks 5 and
 * 2 put the 5 first.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class DealRankComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant2.dealDisplayRank.compareTo(restaurant1.dealDisplayRank)
    }
}
