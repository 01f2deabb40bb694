/*
 * Sets deliveriesFrom to the delivery opening time for restaurants taking preorders, in two cases.
 * In every other case the field is left as it was.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate deliveries from time.
 */
internal object DeliveriesFromMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // Case one is an open restaurant that is COLLECTION_ONLY and takes preorders. Case two is
        // a closed restaurant of any service type except COLLECTION_ONLY that takes preorders.
        if ((restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY && restaurant.preorder)
            || (restaurant.status == Restaurant.Status.CLOSED && restaurant.serviceType != Restaurant.ServiceType.COLLECTION_ONLY && restaurant.preorder)
        ) {
            displayRestaurant.deliveriesFrom = restaurant.deliveryOpeningTime
        }
    }
}
