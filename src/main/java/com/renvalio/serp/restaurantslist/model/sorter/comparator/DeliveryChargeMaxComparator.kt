/*
 * Orders restaurants by deliveryDetails.deliveryChargeMax ascending; in the delivery-fee chain it
 * only breaks ties left by the minimum charge.
 */
package com.renvalio.serp.restaurantslist.model.sorter.comparator

import com.renvalio.serp.screen.model.models.data.Restaurant

class DeliveryChargeMaxComparator : Comparator<Restaurant> {

    override fun compare(restaurant1: Restaurant, restaurant2: Restaurant): Int {
        return restaurant1.deliveryDetails.deliveryChargeMax.compareTo(restaurant2.deliveryDetails.deliveryChargeMax)
    }
}
