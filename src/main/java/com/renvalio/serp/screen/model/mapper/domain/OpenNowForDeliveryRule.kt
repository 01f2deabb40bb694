/*
 * Sets isOpenForDelivery when the restaurant is open and its service type is anything but
 * COLLECTION_ONLY. Preorder does not matter, and closed or offline restaurants leave the field
 * unchanged.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if open now for delivery.
 */
internal object OpenNowForDeliveryRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        if (restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType != Restaurant.ServiceType.COLLECTION_ONLY) {
            displayRestaurant.isOpenForDelivery = true
        }
    }
}
