/*
 * Sets collectionFrom to the restaurant's opening time when it is closed, takes preorders and
 * offers collection, so the display can show when collection starts.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate collection from time.
 */
internal object CollectionFromMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // Any service type other than DELIVERY_ONLY counts as offering collection.
        if (restaurant.status == Restaurant.Status.CLOSED && restaurant.serviceType != Restaurant.ServiceType.DELIVERY_ONLY && restaurant.preorder) {
            displayRestaurant.collectionFrom = restaurant.openingTime
        }
    }
}
