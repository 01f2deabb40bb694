/*
 * Marks the menu as openable for any open restaurant, and for a closed one only when it takes
 * preorders. Offline restaurants, and closed ones without preorder, keep allowToOpenMenu
 * unchanged.
 */
package com.renvalio.serp.screen.model.mapper.domain

import com.renvalio.serp.screen.model.models.data.Restaurant
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant

/**
 * Rule to evaluate if menu can be opened.
 */
internal object IsAllowedToOpenMenuMappingRule : (Restaurant, DisplayRestaurant) -> Unit {
    override fun invoke(restaurant: Restaurant, displayRestaurant: DisplayRestaurant) {
        if (restaurant.status == Restaurant.Status.OPEN || (restaurant.status == Restaurant.Status.CLOSED && restaurant.preorder)) {
            displayRestaurant.allowToOpenMenu = true
        }
    }
}
