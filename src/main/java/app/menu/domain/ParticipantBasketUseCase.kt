/*
 * Passes a participant id to the basket repository's deleteParticipant and returns its result
 * unchanged.
 */
package app.menu.domain

import basket.Basket
import basket.repository.BasketError
import basket.repository.BasketRepository
import resultwrapper.ResultWrapper

internal class ParticipantBasketUseCase(
    private val basketRepository: BasketRepository
) {

    suspend fun loadBasket(participantId: String): ResultWrapper<BasketError, Basket> =
        basketRepository.deleteParticipant(participantId)
}
