/*
 * Sets deliveryOnlyFlag for DELIVERY_ONLY restaurants that are open without preorder or closed
 * with preorder.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if service is delivery only.
 */
internal object IsDeliveryOnlyMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // An open delivery-only restaurant taking preorders, and any offline one, are left
        // unflagged, mirroring IsCollectionOnlyMappingRule.
        if ((restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType == Restaurant.ServiceType.DELIVERY_ONLY && !restaurant.preorder)
            || (restaurant.status == Restaurant.Status.CLOSED && restaurant.serviceType == Restaurant.ServiceType.DELIVERY_ONLY && restaurant.preorder)
        ) {
            displayRestaurant.deliveryOnlyFlag = true
        }
    }
}
