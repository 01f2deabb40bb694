package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.Restaurant
import io.reactivex.functions.Predicate

/**
 * Keeps open restaurants and closed ones that take preorders, and drops offline ones.
 */
internal object FilterOpenRestaurants : Predicate<Restaurant> {

    /**
     * A CLOSED restaurant with preorder passes. An OFFLINE one fails even with preorder set.
     */
    override fun test(it: Restaurant) = (it.status != Restaurant.Status.CLOSED || it.preorder) && it.status != Restaurant.Status.OFFLINE
}
