/*
 * Turns an AddToBasket request into one basket repository call and reports progress through two
 * LiveData holders. invoke posts SyncStarted, maps the changes into product and deal requests,
 * then hands them to addItems. addItems sends them with the removal id lists and the mapped
 * location. On success it posts SyncComplete and the new basket. On failure it posts the mapped
 * error, and it clears the basket only for NotFoundError.
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.renvalio.basketapi.network.mapper.GeoLocationMapper
import com.renvalio.basketapi.network.model.request.AddDeal
import com.renvalio.basketapi.network.model.request.AddProduct
import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.basketapi.repository.BasketRepository
import com.renvalio.menu.domain.model.BasketChanges
import com.renvalio.menu.network.mapper.AddDealMapper
import com.renvalio.menu.network.mapper.AddProductMapper
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.SyncType
import com.renvalio.menu.ui.event.mapBasketError

import javax.inject.Inject

class AddToBasketUseCase @Inject constructor(
    private val basketRepository: BasketRepository,
    private val addProductMapper: AddProductMapper,
    private val addDealMapper: AddDealMapper,
    private val geoLocationMapper: GeoLocationMapper
) {

    internal suspend fun addItems(
        addToBasket: AddToBasket,
        addProducts: List<AddProduct>,
        addDeals: List<AddDeal>,
        basketProductIdsToRemove: List<String>,
        basketDealProductIdsToRemove: List<String>,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>
    ): Either<BasketError, Basket> {
        // Latitude and longitude may be null, and they reach the mapper unchanged.
        val geoLocation = geoLocationMapper.map(addToBasket.latitude, addToBasket.longitude)
        val basketResult = basketRepository.addItem(
            addToBasket.restaurantSeoName,
            addToBasket.menuGroupId,
            addToBasket.serviceType.rawValue,
            addToBasket.postcode,
            geoLocation,
            addProducts,
            addDeals,
            basketProductIdsToRemove,
            basketDealProductIdsToRemove
        )
        return when (basketResult) {
            is Either.Right -> {
                val basket = basketResult.b
                // Sync status is set before the basket, so syncData observers see completion
                // first; setValue means this must run on the main thread.
                syncData.value = BasketSync.SyncComplete
                basketData.value = basket
                basket.right()
            }
            is Either.Left -> {
                val basketError = basketResult.a
                // Only NotFoundError clears basketData; any other error leaves its last value in
                // place while syncData carries the error.
                if (basketError == BasketError.NotFoundError) {
                    basketData.value = null
                }
                syncData.value = mapBasketError(basketError)
                basketError.left()
            }
        }
    }

    suspend operator fun invoke(
        addToBasket: AddToBasket,
        basketProductIdsToRemove: List<String>,
        basketDealProductIdsToRemove: List<String>,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>,
        undoingSwipe: Boolean
    ): Either<BasketError, Basket> {
        val updateRequestProducts = mutableListOf<AddProduct>()
        val updateRequestDeals = mutableListOf<AddDeal>()
        val syncType = when {
            // The flag only picks which SyncType observers receive with SyncStarted.
            undoingSwipe -> SyncType.UNDOING_SWIPE
            else -> SyncType.OTHER
        }
        // Posted before the request is built, so observers know a sync began before any repository
        // work.
        syncData.value = BasketSync.SyncStarted(syncType)

        // Changes that are neither Product nor Deal are skipped, and order within each kind is
        // kept.
        addToBasket.basketChanges.forEach {
            if (it is BasketChanges.Product) {
                updateRequestProducts.add(addProductMapper.map(it.basketProduct))
            } else if (it is BasketChanges.Deal) {
                updateRequestDeals.add(addDealMapper.map(it.basketDeal))
            }
        }

        return addItems(
            addToBasket,
            updateRequestProducts,
            updateRequestDeals,
            basketProductIdsToRemove,
            basketDealProductIdsToRemove,
            basketData,
            syncData
        )
    }
}
