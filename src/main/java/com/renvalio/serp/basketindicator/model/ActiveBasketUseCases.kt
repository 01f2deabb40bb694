/*
 * These functions drive the basket finder on the search results, using BasketRepository and
 * BasketIndicatorManager and logging through SerpEventLogger. setCurrentBasketData fills the
 * manager's state from the stored basket. clearCurrentBasket, setBasketBottomSheetAsOpen and
 * logGoToRestaurantWithCurrentlyActiveBasket later read that state back, and they log nothing
 * while it holds no restaurant.
 */
package com.renvalio.serp.basketindicator.model

import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.serp.screen.model.Model
import com.renvalio.serp.screen.model.models.data.Restaurant

/**
 * Shows the active basket in the basket finder when it belongs to one of the restaurants found.
 * A basket that can't be read, or one from a restaurant not in the results, leaves the finder in
 * its error state, which hides it.
 */
suspend fun setCurrentBasketData(
    restaurants: List<Restaurant>,
    basketRepository: BasketRepository,
    basketIndicatorManager: BasketIndicatorManager,
    serpEventLogger: Model.SerpEventLogger
) {
    // The first lambda handles a failed read, and the second handles the basket that was read.
    basketRepository.getBasket().fold(
        { basketIndicatorManager.setBasketIndicatorErrorState() },
        { basket ->
            val restaurant = restaurants.find { it.id == basket.restaurantId }
            if (restaurant == null) {
                basketIndicatorManager.setBasketIndicatorErrorState()
            } else {
                val summary = basket.basketSummary
                // Products and deals are counted by quantity, not by line: product lines of 2 and
                // 1 plus one deal of 3 give 6 items.
                val numberOfItems = summary.products.sumOf { it.quantity } + summary.deals.sumOf { it.quantity }
                val subtotal = summary.basketTotals.subTotal
                basketIndicatorManager.setBasketIndicatorState(
                    BasketIndicatorManager.BasketIndicatorState(summary.products, summary.deals, restaurant, subtotal, numberOfItems)
                )
                // The state is set in either case, but the visible event is logged only for a
                // non-empty basket.
                if (numberOfItems > 0) {
                    serpEventLogger.logActiveBasketFinderVisibleEvent(restaurant.id, subtotal, numberOfItems)
                }
            }
        }
    )
}

/**
 * Removes everything from the active basket. The finder is emptied only once the basket is.
 */
suspend fun clearCurrentBasket(
    basketRepository: BasketRepository,
    basketIndicatorManager: BasketIndicatorManager,
    serpEventLogger: Model.SerpEventLogger
) {
    val state = basketIndicatorManager.getState()
    state.restaurant?.let {
        serpEventLogger.logActiveBasketFinderButtonClearOrderClickedEvent(it.id, state.subtotal, state.numberOfItems)
    }
    // Every basket product id of every product and deal in the state is removed in one call.
    basketRepository.removeItem(
        state.products.flatMap { it.basketProductIds },
        state.deals.flatMap { it.basketProductIds }
    ).fold(
        { basketIndicatorManager.setBasketIndicatorErrorState() },
        {
            // Only a successful removal clears the finder's products, deals, subtotal and item
            // count.
            basketIndicatorManager.clearBasketProductsAndDeals()
            basketIndicatorManager.clearBasketSubtotalAndNumberOfItems()
        }
    )
}

/**
 * Logs the finder click with the state's restaurant, subtotal and count when a restaurant is set,
 * then marks the bottom sheet open either way.
 */
fun setBasketBottomSheetAsOpen(
    basketIndicatorManager: BasketIndicatorManager,
    serpEventLogger: Model.SerpEventLogger
) {
    val state = basketIndicatorManager.getState()
    state.restaurant?.let {
        serpEventLogger.logActiveBasketFinderClickedEvent(it.id, state.subtotal, state.numberOfItems)
    }
    basketIndicatorManager.setBasketBottomSheetAsOpen()
}

/**
 * Only logs the continue-order click, and changes no state.
 */
fun logGoToRestaurantWithCurrentlyActiveBasket(
    basketIndicatorManager: BasketIndicatorManager,
    serpEventLogger: Model.SerpEventLogger
) {
    val state = basketIndicatorManager.getState()
    state.restaurant?.let {
        serpEventLogger.logActiveBasketFinderButtonContinueOrderClickedEvent(it.id, state.subtotal, state.numberOfItems)
    }
}

fun logDismissBasketBottomSheet(serpEventLogger: Model.SerpEventLogger) {
    serpEventLogger.logActiveBasketFinderDismissedEvent()
}
