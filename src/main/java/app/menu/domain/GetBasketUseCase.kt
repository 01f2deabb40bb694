/*
 * Picks a basket scope from basketData and fetches the basket in that scope. It passes the fetched
 * basket, or null on NotFound, to basketData.p and then returns the repository result unchanged.
 */
package app.menu.domain

import androidx.lifecycle.l0_2
import basket.Basket
import basketparams.BasketScope
import basket.repository.BasketError
import basket.repository.BasketRepository
import result.Result
import result.ResultFactory

internal class GetBasketUseCase(
    private val basketRepository: BasketRepository
) {
    suspend fun execute(basketData: l0_2<Basket?>): Result<BasketError, Basket> {
        // The scope is GROUP only when f() returns a basket whose group is non-null. A null value
        // falls back to NONE.
        val scope =
            if (basketData.f()?.group == null) BasketScope.NONE else BasketScope.GROUP
        val result = basketRepository.getBasket(scope)

        return when (result) {
            is Result.Failure -> result.error.let {
                // Other errors skip p, so basketData is left as it was.
                if (it == BasketError.NotFound) {
                    basketData.p(null)
                }
                ResultFactory.failure(it)
            }
            is Result.Success -> result.value.let {
                basketData.p(it)
                ResultFactory.success(it)
            }
        }
    }
}
