/*
 * Builds the compact basket tray state from an optional basket and the latest sync event for it.
 */
package com.renvalio.menu.model.mapper

import com.renvalio.basketapi.network.mapper.mapNumberOfItems
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.menu.model.DisplayBasketTray
import com.renvalio.menu.ui.event.BasketSync

import javax.inject.Inject

internal class DisplayBasketTrayMapper @Inject constructor() {

    fun map(
        basketAndState: Pair<Basket?, BasketSync?>
    ) : DisplayBasketTray {
        // Without a basket the tray shows zeros and is not loading, whatever the sync state.
        val basket = basketAndState.first ?: return DisplayBasketTray(
            isLoading = false,
            numberOfItems = 0,
            totalAmount = 0.0,
            outstandingAmount = 0.0
        )

        val basketSync = basketAndState.second
        // Loading only while the event is SyncStarted; a null or any other event gives false. The
        // tray amount is the subtotal, not the full total, and the outstanding amount is 0.0
        // without a spend-more prompt.
        return DisplayBasketTray(
            isLoading = basketSync is BasketSync.SyncStarted,
            numberOfItems = basket.basketSummary.mapNumberOfItems(),
            totalAmount = basket.basketSummary.basketTotals.subTotal,
            outstandingAmount = basket.basketSummary.prompts?.spendMore?.toSpend ?: 0.0
        )
    }
}
