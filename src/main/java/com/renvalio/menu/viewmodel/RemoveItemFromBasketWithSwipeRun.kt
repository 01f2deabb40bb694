/*
 * Removes a swiped basket item through the remove use case, taking the product ids and deal flag
 * from the item itself. On failure it first puts the item back at its old index, so the list again
 * matches the unchanged basket, and then shows the error. On success it logs a remove event marked
 * as a swipe, with the item's complex flag as containsChoices.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.analytics.getCartInteractionRemoveSuccessEvent
import com.renvalio.menu.domain.RemoveFromBasket
import com.renvalio.menu.model.DisplayBasketItem

/**
 * indexOfItemToRemove is where the item sat before the swipe and is only used to reinsert it on
 * failure.
 */
@Suppress("MatchingDeclarationName")
private suspend fun MenuViewModel.removeItemFromBasketWithSwipeRun(
    itemToRemove: DisplayBasketItem,
    indexOfItemToRemove: Int
) { removeFromBasketUseCase(
    request = RemoveFromBasket(
        basketProductIds = itemToRemove.basketProductIds,
        isDeal = itemToRemove.isDeal
    ),
    basket = basket,
    basketSync = basketSync
).fold(ifLeft = { basketError ->
    // Remove item on backend failed, undo swipe to remove and show error
    undoSwipeToRemoveItem(
        item = itemToRemove,
        index = indexOfItemToRemove
    )
    showBasketError(basketError)
}, ifRight = { basket ->
    val athenaCartEvent = getCartInteractionRemoveSuccessEvent(
        basket = basket,
        actionedProductId = itemToRemove.productId,
        actionedProductName = itemToRemove.name,
        isSwipe = true,
        containsChoices = itemToRemove.isComplex,
        isDeal = itemToRemove.isDeal
    )
    eventLogger.logEvent(athenaCartEvent)
}) }
