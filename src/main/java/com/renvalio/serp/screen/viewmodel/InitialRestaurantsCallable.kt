/*
 * Returns the same list passed at construction on every call.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.Restaurant
import java.util.concurrent.Callable

internal class InitialRestaurantsCallable constructor(private val restaurants: List<Restaurant>) : Callable<List<Restaurant>> {

    override fun call(): List<Restaurant> = restaurants
}
