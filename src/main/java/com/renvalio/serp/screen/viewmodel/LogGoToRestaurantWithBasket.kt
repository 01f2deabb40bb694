/*
 * Gives the go-to-restaurant-with-active-basket logger a named function type, taking the basket
 * indicator manager and event logger.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.basketindicator.model.logGoToRestaurantWithCurrentlyActiveBasket
import com.renvalio.serp.screen.model.Model

@Suppress("FunctionName")
internal typealias LogGoToRestaurantWithBasket = (
    manager: BasketIndicatorManager,
    logger: Model.SerpEventLogger
) -> Unit

/**
 * Bound by reference.
 */
internal val logGoToRestaurantWithBasket: LogGoToRestaurantWithBasket = ::logGoToRestaurantWithCurrentlyActiveBasket
