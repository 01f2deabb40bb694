/*
 * Switches the basket's service type through the repository and mirrors the outcome into two
 * LiveData holders, one for sync status and one for the basket. It posts a SWITCH_SERVICE
 * SyncStarted before the suspending call. On success it posts SyncComplete and then the new
 * basket. On failure it posts a mapped error state. The caller gets back the same Either, and
 * because it assigns LiveData values directly, it must run on the main thread.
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
import app.menu.model.ServiceType
import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.SyncType
import com.renvalio.menu.ui.event.mapBasketError
import javax.inject.Inject

class SwitchServiceTypeUseCase @Inject constructor(
    private val basketRepository: BasketRepository
) {
    suspend operator fun invoke(
        serviceType: ServiceType,
        basketData: MediatorLiveData<Basket>,
        syncData: MutableLiveData<BasketSync>
    ): Either<BasketError, Basket> {
        syncData.value = BasketSync.SyncStarted(SyncType.SWITCH_SERVICE)

        // Only the raw value of the service type reaches the repository.
        return when (val serviceResult = basketRepository.switchServiceType(serviceType = serviceType.rawValue)) {
            is Either.Right -> {
                val updatedBasket = serviceResult.b
                syncData.value = BasketSync.SyncComplete
                basketData.value = updatedBasket
                updatedBasket.right()
            }
            is Either.Left -> {
                val basketError = serviceResult.a
                // Only NotFoundError clears the held basket, and any other error leaves the last
                // basket visible to observers.
                if (basketError == BasketError.NotFoundError) {
                    basketData.value = null
                }
                syncData.value = mapBasketError(basketError)
                basketError.left()
            }
        }
    }
}
