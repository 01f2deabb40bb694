/*
 * Copies the delivery ETA onto the display model for restaurants that are open and deliver,
 * preferring an explicit range over a single approximate figure.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate delivery eta minutes.
 */
internal object DeliveryEtaMinutesRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // Closed, offline and collection-only restaurants get no ETA fields set.
        if (restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType != Restaurant.ServiceType.COLLECTION_ONLY) {
            // Both bounds must be present. With only one bound the code falls through to
            // approximate, and with no values at all nothing is set.
            if (restaurant.deliveryEtaMinutes.rangeLower != null && restaurant.deliveryEtaMinutes.rangeUpper != null) {
                displayRestaurant.deliveryEtaMinutesLowerRange = restaurant.deliveryEtaMinutes.rangeLower
                displayRestaurant.deliveryEtaMinutesUpperRange = restaurant.deliveryEtaMinutes.rangeUpper
            } else if (restaurant.deliveryEtaMinutes.approximate != null) {
                displayRestaurant.deliveryEtaMinutesApproximate = restaurant.deliveryEtaMinutes.approximate
            }
        }
    }
}
