/*
 * Applies basket changes through the update use case with the view model's current basket and sync
 * state. A failure shows a basket error. On success it logs an update event built from the
 * returned basket and the product's details, with the quantity from changes reported as the items
 * remaining.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.analytics.getCartInteractionUpdateSuccessEvent
import com.renvalio.menu.domain.model.BasketChanges

@Suppress("MatchingDeclarationName")
private suspend fun MenuViewModel.updateItemInBasketRun(
    changes: BasketChanges,
    productId: String,
    productName: String,
    containsChoices: Boolean,
    isDeal: Boolean
) { updateBasketUseCase(
    changes = changes,
    basket = basket,
    basketSync = basketSync
).fold(ifLeft = { error ->
    // Update item failed, show error in UI
    showBasketError(error)
}, ifRight = { basket ->
    eventLogger.logEvent(
        getCartInteractionUpdateSuccessEvent(
            basket = basket,
            actionedProductId = productId,
            actionedProductName = productName,
            itemsRemaining = changes.quantity,
            containsChoices = containsChoices,
            isDeal = isDeal
        )
    )
}) }
