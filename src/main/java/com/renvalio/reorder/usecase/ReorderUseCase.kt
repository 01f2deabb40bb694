/*
 * Runs a reorder through the repository with the order id alone, with no restaurant status check.
 * It maps the repository response into the common response, then replaces the cached basket with
 * the new one before returning the result.
 */
package com.renvalio.reorder.usecase

import com.renvalio.basketapi.repository.BasketCache
import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.api.repository.ReorderRepository
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.reorder.response.ReorderResponseMapper
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.map

class ReorderUseCase(
    private val repository: ReorderRepository,
    private val mapper: ReorderResponseMapper,
    private val basketCache: BasketCache
) : ReorderUseCaseMigration {

    override suspend operator fun invoke(params: ReorderParams.Valid): Result<Throwable, CommonReorderResponse> {
        val result = reorder(params)
        // The map call serves only to run replaceBasket; its returned value is discarded and the
        // original result is returned.
        result.map { response ->
            replaceBasket(response, params)
        }
        return result
    }

    private fun replaceBasket(response: CommonReorderResponse, params: ReorderParams.Valid) {
        // Cleared before saving so the cache holds only the reorder's basket metadata.
        basketCache.clearBasket()
        basketCache.saveBasketMetaData(
            response.basketId,
            params.restaurantSeoName,
            response.serviceType.value,
            response.menuId
        )
    }

    private suspend fun reorder(params: ReorderParams.Valid) =
        repository.reorder(params.orderId).map(mapper::map)
}
