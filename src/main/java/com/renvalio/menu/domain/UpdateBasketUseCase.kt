/*
 * Applies one product or one deal change to the basket and publishes the result into the caller's
 * LiveData holders. It posts a plain SyncStarted first. Then the matching mapper turns the domain
 * change into a request item, and the shared updateItems path sends it with the other list empty.
 * On success the new basket and SyncComplete are posted. On failure the error is mapped into a
 * sync state, and the basket is cleared only on NotFoundError. Like the service switch, it sets
 * LiveData values directly, so callers must be on the main thread.
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.renvalio.basketapi.network.model.request.UpdateDeal
import com.renvalio.basketapi.network.model.request.UpdateProduct
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.menu.domain.model.BasketChanges
import com.renvalio.menu.network.mapper.UpdateDealMapper
import com.renvalio.menu.network.mapper.UpdateProductMapper
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.mapBasketError
import javax.inject.Inject

class UpdateBasketUseCase @Inject constructor(
    private val basketRepository: BasketRepository,
    private val updateProductMapper: UpdateProductMapper,
    private val updateDealMapper: UpdateDealMapper
) {

    suspend operator fun invoke(
        basketChanges: BasketChanges,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>
    ): Either<BasketError, Basket> {
        // No SyncType is given here, so the started event uses its default type, unlike the
        // SWITCH_SERVICE event of a service switch.
        syncData.value = BasketSync.SyncStarted()

        // This when is an expression, so it must cover every BasketChanges subtype, and adding a
        // subtype forces a new branch here.
        return when (basketChanges) {
            is BasketChanges.Product -> {
                updateItems(
                    updateProducts = listOf(updateProductMapper.map(basketChanges.basketProduct)),
                    updateDeals = emptyList(),
                    basketData = basketData,
                    syncData = syncData
                )
            }
            is BasketChanges.Deal -> {
                updateItems(
                    updateProducts = emptyList(),
                    updateDeals = listOf(updateDealMapper.map(basketChanges.basketDeal)),
                    basketData = basketData,
                    syncData = syncData
                )
            }
        }
    }

    /**
     * Both branches send a single-element list for one kind and an empty list for the other, so
     * each repository call carries exactly one changed item.
     */
    private suspend fun updateItems(
        updateProducts: List<UpdateProduct>,
        updateDeals: List<UpdateDeal>,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>
    ): Either<BasketError, Basket> {
        return when (val addProductResult =
            basketRepository.updateItem(
                updateProducts = updateProducts,
                updateDeals = updateDeals
            )) {
            is Either.Right -> {
                val updateBasket = addProductResult.b
                // Here the basket is set before SyncComplete, so an observer reacting to
                // completion already sees the updated basket, which is the reverse of the order in
                // the service switch.
                basketData.value = updateBasket
                syncData.value = BasketSync.SyncComplete
                updateBasket.right()
            }
            is Either.Left -> {
                val basketError = addProductResult.a
                // As in the service switch, a missing basket is mirrored as null, and any other
                // failure keeps the cached basket.
                if (basketError == BasketError.NotFoundError) {
                    basketData.value = null
                }
                syncData.value = mapBasketError(basketError)
                basketError.left()
            }
        }
    }
}
