/*
 * Supplies postcode and cuisine to the base restaurant search command, each read through a
 * queryParam() delegate called without a name.
 */
package com.renvalio.links.commands

import com.renvalio.dispatcher.Dispatcher

class RestaurantSearchCommand(serpDispatcher: Dispatcher.Serp) : AbstractRestaurantSearchCommand(serpDispatcher) {

    private val postcodeDelegate = queryParam()
    override val postcode by postcodeDelegate

    private val cuisineDelegate = queryParam()
    override val cuisine by cuisineDelegate
}
