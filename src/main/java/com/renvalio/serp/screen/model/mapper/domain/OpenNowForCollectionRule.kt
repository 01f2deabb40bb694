/*
 * Sets isOpenForCollection when the restaurant is open and its service type is anything but
 * DELIVERY_ONLY. Preorder does not matter, and closed or offline restaurants leave the field
 * unchanged.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if open now for collection.
 */
internal object OpenNowForCollectionRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        if (restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType != Restaurant.ServiceType.DELIVERY_ONLY) {
            displayRestaurant.isOpenForCollection = true
        }
    }
}
