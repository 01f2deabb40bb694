/*
 * Orders restaurants by driveDistance, nearest first, and puts those with no distance after all
 * that have one.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class DriveDistanceComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        val distance1 = restaurant1.driveDistance
        val distance2 = restaurant2.driveDistance
        return when {
            // Two missing distances compare as equal.
            distance1 == null && distance2 == null -> 0
            distance1 == null -> 1
            distance2 == null -> -1
            else -> distance1.compareTo(distance2)
        }
    }
}
