/*
 * Orders restaurants by deliveryDetails.deliveryChargeMin ascending, so the lowest minimum charge
 * comes first in the delivery-fee chain.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class DeliveryChargeMinComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant1.deliveryDetails.deliveryChargeMin.compareTo(restaurant2.deliveryDetails.deliveryChargeMin)
    }
}
