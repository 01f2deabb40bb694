/*
 * Reorders a past order through the repository. Only on success does it replace the cached basket
 * with the returned basket id, the caller's restaurant id, the status value and the items. The
 * repository result is returned unchanged either way.
 */
package reorder.usecase

import basket.repository.BasketCache
import result.ResultWrapper
import result.onSuccess
import reordermodel.ReorderResult
import reorderrepository.ReorderRepository
import reordercontract.ReorderContract.Params

class ReorderUseCase(
    private val repository: ReorderRepository,
    private val basketCache: BasketCache,
) {
    suspend operator fun invoke(params: Params): ResultWrapper<Throwable, ReorderResult> {
        val result = repository.reorder(params.orderId)
        result.onSuccess { updateBasket(it, params) }
        return result
    }

    private fun updateBasket(reorderResult: ReorderResult, params: Params) {
        // Clearing before saving keeps no entries from an earlier basket alongside the reordered
        // items.
        basketCache.clear()
        basketCache.save(reorderResult.basketId, params.restaurantId, reorderResult.status.value, reorderResult.items)
    }
}
