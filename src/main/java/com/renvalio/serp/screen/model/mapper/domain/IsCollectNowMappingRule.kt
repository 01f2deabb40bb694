/*
 * Sets collectNowFlag only for an open COLLECTION_ONLY restaurant, with or without preorder. Other
 * service types and any status other than open leave it unchanged.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if a collect now flag should be set.
 */
internal object IsCollectNowMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        if (restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY) {
            displayRestaurant.collectNowFlag = true
        }
    }
}
