/*
 * Removes basket products through the remove use case, passing the view model's current basket and
 * sync state. The use case's result is folded: a failure is shown as a basket error, and a success
 * logs a non-swipe remove event built from the returned basket and the product's details.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.analytics.getCartInteractionRemoveSuccessEvent
import com.renvalio.menu.domain.RemoveFromBasket
import com.renvalio.menu.domain.model.BasketChanges

/**
 * As a private extension on MenuViewModel, it reads the view model's basket, basketSync, use case
 * and logger directly.
 */
@Suppress("MatchingDeclarationName")
private suspend fun MenuViewModel.removeItemFromBasketRun(
    basketProductIds: List<String>,
    changes: BasketChanges,
    isDeal: Boolean,
    productId: String,
    productName: String,
    containsChoices: Boolean
) { removeFromBasketUseCase(
    request = RemoveFromBasket(
        basketProductIds = basketProductIds,
        isDeal = isDeal
    ),
    basket = basket,
    basketSync = basketSync
).fold(ifLeft = { basketError ->
    // Remove item on Backend failed, show error in UI
    showBasketError(basketError)
}, ifRight = { basket ->
    val itemRemovedEvent = getCartInteractionRemoveSuccessEvent(
        basket = basket,
        actionedProductId = productId,
        actionedProductName = productName,
        isSwipe = false,
        containsChoices = containsChoices,
        isDeal = isDeal
    )
    eventLogger.logEvent(itemRemovedEvent)
}) }
