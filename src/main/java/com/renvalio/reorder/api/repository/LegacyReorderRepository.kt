/*
 * Runs the reorder client's restaurant status lookup and reorder calls on the IO coroutine
 * context, returning a Result instead of throwing. The two methods are independent and need no
 * call order, though both take the same restaurant id and order number pair.
 */
package com.renvalio.reorder.api.repository

import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.reorder.api.client.ReorderClient
import com.renvalio.reorder.api.model.LegacyReorderResponse
import com.renvalio.reorder.api.model.RestaurantStatus
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success

import javax.inject.Inject

import kotlinx.coroutines.withContext

class LegacyReorderRepository @Inject constructor(
    private val reorderClient: ReorderClient,
    private val coroutineContexts: CoroutineContexts
) {

    suspend fun getRestaurantStatus(
        restaurantId: Long,
        orderNumber: String
    ): Result<Throwable, RestaurantStatus> = withContext(coroutineContexts.io) {
        // Any Throwable from the client, whether a network or parsing failure, becomes an error
        // Result instead of reaching the caller.
        try {
            success(reorderClient.getRestaurantStatus(restaurantId, orderNumber))
        } catch (throwable: Throwable) {
            error(throwable)
        }
    }

    suspend fun reorder(
        restaurantId: Long,
        orderNumber: String
    ): Result<Throwable, LegacyReorderResponse> = withContext(coroutineContexts.io) {
        // Same IO dispatch and error wrapping as the status lookup, applied to the reorder request
        // itself.
        try {
            success(reorderClient.reorder(restaurantId, orderNumber))
        } catch (throwable: Throwable) {
            error(throwable)
        }
    }

}
