/*
 * Combines comparators so that the first one, in argument order, that gives a non-zero result
 * decides.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class ChainComparator(vararg comparators: Comparator<Restaurant>) : Comparator<Restaurant> {

    private val comparators: List<Comparator<Restaurant>> = listOf(*comparators)

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int =
            comparators.forEach {
                val compare = it.compare(restaurant1, restaurant2)
                if (compare != 0) {
                    // Returns from compare itself and skips later keys; let yields 0 when all tie
                    // or none were passed.
                    return compare
                }
            }.let { 0 }
}
