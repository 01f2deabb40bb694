/*
 * Removes basket items through the repository and mirrors the outcome into live data owned by the
 * caller. invoke picks which id list to fill from the deal flag, then removeItems marks a sync as
 * started, awaits the repository and writes the new basket with a completion state, or a mapped
 * error. Live data values are set directly, so calls must run on the main thread.
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.mapBasketError
import javax.inject.Inject

internal class RemoveFromBasketUseCase @Inject constructor(
    private val basketRepository: BasketRepository,
) {

    // Deal ids go in the second list, plain product ids in the first.
    suspend operator fun invoke(
        removeFromBasket: RemoveFromBasket,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>,
    ) = if (removeFromBasket.isDeal) {
        removeItems(
            emptyList(),
            removeFromBasket.basketProductIds,
            basketData,
            syncData,
        )
    } else {
        removeItems(
            removeFromBasket.basketProductIds,
            emptyList(),
            basketData,
            syncData,
        )
    }

    // Live data is only updated while the sync started here is still the current one.
    internal suspend fun removeItems(
        productIds: List<String>,
        dealIds: List<String>,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>,
    ): Either<BasketError, Basket> {
        // Set before the request so the checks afterwards can tell whether another sync state has
        // replaced this one meanwhile.
        syncData.value = BasketSync.SyncStarted()
        return basketRepository.removeItem(productIds, dealIds).fold(
            { error ->
                if (error == BasketError.NotFoundError) {
                    // A not-found error clears the basket even if a newer sync has since started.
                    basketData.value = null
                }
                if (syncData.value == BasketSync.SyncStarted()) {
                    syncData.value = mapBasketError(error)
                }
                // The result is returned in both branches, even when the live data was left
                // unchanged.
                error.left()
            },
            { basket ->
                if (syncData.value == BasketSync.SyncStarted()) {
                    basketData.value = basket
                    syncData.value = BasketSync.SyncComplete
                }
                basket.right()
            }
        )
    }
}
