/*
 * Loads the current basket from the repository, publishes it to the given LiveData and returns the
 * result. A NotFoundError sets the LiveData to null, and other errors leave its value unchanged.
 * No sync status is posted here.
 */
package com.renvalio.menu.domain

import androidx.lifecycle.MediatorLiveData

import arrow.core.Either
import arrow.core.left
import arrow.core.right

import com.renvalio.basketapi.network.model.response.Basket
import com.renvalio.basketapi.repository.BasketError
import com.renvalio.basketapi.repository.BasketRepository

import javax.inject.Inject

class GetBasketUseCase @Inject constructor(
    private val basketRepository: BasketRepository
) {
    suspend operator fun invoke(basketData: MediatorLiveData<Basket>): Either<BasketError, Basket> {
        val basketResult = basketRepository.getBasket()
        return when (basketResult) {
            is Either.Right -> {
                val basket = basketResult.b
                // setValue is used, so this must resume on the main thread.
                basketData.value = basket
                basket.right()
            }
            is Either.Left -> {
                val basketError = basketResult.a
                if (basketError == BasketError.NotFoundError) {
                    basketData.value = null
                }
                basketError.left()
            }
        }
    }
}
