package app.menu.domain

import app.result.ResultWrapper
import basket.model.Basket
import basket.repository.BasketRepository
import basket.repository.BasketError

class GetBasketUseCase2(
    private val basketRepository: BasketRepository,
) {
    /**
     * Fetching a basket by id goes through joinCyneZa, not a plain read.
     */
    suspend fun getBasket(basketId: String): ResultWrapper<BasketError, Basket> =
        basketRepository.joinCyneZa(basketId)
}
