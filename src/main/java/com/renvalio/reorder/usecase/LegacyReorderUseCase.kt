/*
 * Runs a reorder through the legacy repository. It first fetches the restaurant's status, then on
 * success replaces the cached basket with the basket the reorder created. The status check, the
 * reorder call and the cache update run in that order inside one suspending invoke, and any error
 * from the first two steps is returned unchanged.
 */
package com.renvalio.reorder.usecase

import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.api.repository.LegacyReorderRepository
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.LegacyReorderResponseMapper
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.map

class LegacyReorderUseCase(
    private val repository: LegacyReorderRepository,
    private val mapper: LegacyReorderResponseMapper,
    private val basketCache: BasketCache
) : ReorderUseCaseMigration {

    override suspend operator fun invoke(params: ReorderParams.Valid): Result<Throwable, CommonReorderResponse> {
        val result = reorder(params)
        // The map call is used only to run replaceBasket; its own return value is discarded, so
        // callers receive the reorder result as is.
        result.map { response ->
            replaceBasket(response, params)
        }
        return result
    }

    private fun replaceBasket(response: CommonReorderResponse, params: ReorderParams.Valid) {
        // Clearing before saving leaves the cache holding only the metadata of the basket from the
        // reorder response.
        basketCache.clearBasket()
        basketCache.saveBasketMetaData(
            response.basketId,
            params.restaurantSeoName,
            response.serviceType.value,
            response.menuId
        )
    }

    // Checks the restaurant status first and only reorders when the restaurant allows it
    private suspend fun reorder(params: ReorderParams.Valid): Result<Throwable, CommonReorderResponse> =
        when (val result = repository.getRestaurantStatus(params.restaurantId, params.orderId)) {
            is Result.Success -> {
                val restaurantStatus = result.value
                if (restaurantStatus.reorderPossible()) {
                    repository.reorder(params.orderNumber, params.orderId).map(mapper::map)
                } else {
                    // A status that disallows reordering becomes an error that carries that
                    // status, so callers can see why the reorder was refused.
                    error(RestaurantStatusException(restaurantStatus))
                }
            }
            is Result.Error -> error(result.value)
        }
}
