/*
 * Gives the function that marks the basket bottom sheet open a named type taking the manager and
 * logger.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.basketindicator.model.BasketIndicatorManager
import com.renvalio.serp.basketindicator.model.setBasketBottomSheetAsOpen
import com.renvalio.serp.screen.model.Model

@Suppress("FunctionName")
internal typealias MarkBasketBottomSheetOpen = (
    manager: BasketIndicatorManager,
    logger: Model.SerpEventLogger
) -> Unit

internal val markBasketBottomSheetOpen: MarkBasketBottomSheetOpen = ::setBasketBottomSheetAsOpen
