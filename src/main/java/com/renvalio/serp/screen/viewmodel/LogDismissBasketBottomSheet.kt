/*
 * Wraps the basket bottom sheet dismissal logger as a function value taking only the event logger.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.basketindicator.model.logDismissBasketBottomSheet
import com.renvalio.serp.screen.model.Model

@Suppress("FunctionName")
internal typealias LogDismissBasketBottomSheet = (
    logger: Model.SerpEventLogger
) -> Unit

internal val logDismissBasketBottomSheetReference: LogDismissBasketBottomSheet = ::logDismissBasketBottomSheet
