/*
 * Builds an add-to-basket request from the menu, the location and the requested changes, and sends
 * it to the view model's add-to-basket use case along with the basket and basket-sync holders. On
 * success it first calls checkRefreshRequired with the returned basket, then logs one analytics
 * event for each change. On failure it hands the error to postBasketError. Which event is logged
 * depends on whether any products or deals were passed in.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.analytics.BasketActionOriginTracking
import com.renvalio.menu.analytics.getCartInteractionAddOrQuickUndoSuccessEvent
import com.renvalio.menu.analytics.getCartInteractionUpdateSuccessEvent
import com.renvalio.menu.domain.AddToBasket
import com.renvalio.menu.domain.model.BasketChanges
import com.renvalio.menu.domain.model.DomainMenu
import com.renvalio.menu.model.LocationInfo

/**
 * Add items to basket
 */
internal suspend fun MenuViewModel.runAddItemsToBasket(
    menu: DomainMenu,
    locationInfo: LocationInfo,
    basketChanges: List<BasketChanges>,
    products: List<ProductWithSelectedOptions>,
    deals: List<DealWithSelectedOptionsAndDrinks>,
    tracking: BasketActionOriginTracking
) {
    val addToBasket = AddToBasket(
        siteName = menu.restaurantSeoName,
        menuId = menu.menuGroupId,
        fulfilmentMethod = menu.serviceType,
        areaId = locationInfo.areaId,
        latitude = locationInfo.geoLocation?.latitude,
        longitude = locationInfo.geoLocation?.longitude,
        changes = basketChanges
    )
    // onBasketServedFromCache is true only when the action came from an undo swipe.
    addToBasketUseCase.invoke(
        addToBasketInfo = addToBasket,
        products = products,
        deals = deals,
        basketLd = basket,
        basketSyncLd = this.basketSync,
        onBasketServedFromCache = tracking is BasketActionOriginTracking.UndoingSwipe
    ).fold(
        ifRight = { basket ->
            checkRefreshRequired(basket)
            basketChanges.forEach { basketChange ->

                if (
                    products.isEmpty() && deals.isEmpty()
                ) {
                    // When both the product and deal lists are empty, each change is logged as an
                    // add-or-quick-undo event, and this is the only branch that passes the
                    // tracking origin.
                    analytics.logEvent(
                        getCartInteractionAddOrQuickUndoSuccessEvent(
                            basket,
                            productId = basketChange.id,
                            productName = basketChange.name,
                            quantity = basketChange.quantity,
                            toppingCount = basketChange.isComplex,
                            isDeal = basketChange is BasketChanges.Deal,
                            tracking
                        )
                    )
                } else {
                    // Otherwise each change is logged as an update, with isDeal true only for
                    // BasketChanges.Deal entries.
                    analytics.logEvent(
                        getCartInteractionUpdateSuccessEvent(
                            basket,
                            productId = basketChange.id,
                            productName = basketChange.name,
                            quantity = basketChange.quantity,
                            toppingCount = basketChange.isComplex,
                            isDeal = basketChange is BasketChanges.Deal
                        )
                    )
                }

            }
        },
        ifLeft = {
            postBasketError(it)
        }
    )
}
