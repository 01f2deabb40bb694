/*
 * Orders restaurants by deliveryDetails.minimumDeliveryValue ascending, so the smallest minimum
 * order comes first, ahead of display rank.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class MinOrderComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant1.deliveryDetails.minimumDeliveryValue.compareTo(restaurant2.deliveryDetails.minimumDeliveryValue)
    }
}
