/*
 * Clears the basket by delegating to the repository's lockBasket call and passing its result
 * through unchanged.
 */
package app.menu.domain

import app.result.ResultWrapper
import basket.repository.BasketRepository
import basket.repository.BasketError

class ClearBasketUseCase(
    private val basketRepository: BasketRepository,
) {
    suspend fun clearBasket(): ResultWrapper<BasketError, Unit> = basketRepository.lockBasket()
}
