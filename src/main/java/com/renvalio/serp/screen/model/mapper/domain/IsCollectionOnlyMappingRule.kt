/*
 * Sets collectionOnlyFlag for COLLECTION_ONLY restaurants in two cases only.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if service is collection only.
 */
internal object IsCollectionOnlyMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // The flag is set when the restaurant is open without preorder, or closed with preorder.
        // An open collection-only restaurant that takes preorders is left unflagged, as is any
        // offline one.
        if ((restaurant.status == Restaurant.Status.OPEN && restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY && !restaurant.preorder)
            || (restaurant.status == Restaurant.Status.CLOSED && restaurant.serviceType == Restaurant.ServiceType.COLLECTION_ONLY && restaurant.preorder)
        ) {
            displayRestaurant.collectionOnlyFlag = true
        }
    }
}
