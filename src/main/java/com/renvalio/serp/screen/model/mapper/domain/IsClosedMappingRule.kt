/*
 * Sets both closedFlag and notTakingOrdersFlag for a restaurant that is offline, or closed without
 * preorder. A closed restaurant taking preorders gets neither flag and is marked through
 * preorderNowFlag instead.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if closed flag should be set.
 */
internal object IsClosedMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        if ((restaurant.status == Restaurant.Status.CLOSED && !restaurant.preorder) || restaurant.status == Restaurant.Status.OFFLINE) {
            displayRestaurant.closedFlag = true
            displayRestaurant.notTakingOrdersFlag = true
        }
    }
}
