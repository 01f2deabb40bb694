/*
 * Holds the suspend function that sets current basket data as a typed value, taking the restaurant
 * list, basket repository, indicator manager and event logger, in that order.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.basketindicator.model.setCurrentBasketData
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant

@Suppress("FunctionName")
internal typealias SetCurrentBasketDataReference = suspend (
    restaurants: List<Restaurant>,
    repository: BasketRepository,
    manager: BasketIndicatorManager,
    logger: Model.SerpEventLogger
) -> Unit

/**
 * Bound by function reference.
 */
internal val setCurrentBasketDataReference: SetCurrentBasketDataReference = ::setCurrentBasketData
