package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if the preorder now flag should be set.
 */
internal object IsPreorderAvailableMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        // Only closed restaurants qualify. Open ones with preorder never get this flag, and
        // OFFLINE ones never do either.
        if (restaurant.status == Restaurant.Status.CLOSED && restaurant.preorder) {
            displayRestaurant.preorderNowFlag = true
        }
    }
}
