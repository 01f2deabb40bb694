/*
 * Holds the basket-clearing suspend function as a value of a named function type, which takes the
 * basket repository, the basket indicator manager and the event logger.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.basketindicator.model.clearCurrentBasket
import com.renvalio.serp.screen.model.Model

@Suppress("FunctionName")
internal typealias ClearCurrentBasketReference = suspend (
    repository: BasketRepository,
    manager: BasketIndicatorManager,
    logger: Model.SerpEventLogger
) -> Unit

/**
 * Bound to clearCurrentBasket by function reference.
 */
internal val clearCurrentBasketReference: ClearCurrentBasketReference = ::clearCurrentBasket
