/*
 * Requests a reorder of a basket through the reorder service on the IO coroutine context, scoping
 * the call by the configured country code and turning any thrown Throwable into an error Result.
 */
package com.renvalio.reorder.api.repository

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.reorder.api.model.ReorderResponse
import com.renvalio.reorder.api.service.ReorderService
import com.renvalio.utilities.extensions.toLowerCaseString
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import com.renvalio.utilities.result.success

import javax.inject.Inject

import kotlinx.coroutines.withContext

class ReorderRepository @Inject constructor(
    private val reorderService: ReorderService,
    private val countryCode: CountryCode,
    private val coroutineContexts: CoroutineContexts
) {
    suspend fun reorder(
        basketId: String
    ): Result<Throwable, ReorderResponse> = withContext(coroutineContexts.io) {
        try {
            // The country code is sent lowercased alongside the basket id, and the service's
            // response is wrapped directly in a success Result.
            success(
                reorderService.reorder(
                    countryCode.toLowerCaseString(),
                    basketId
                )
            )
        } catch (throwable: Throwable) {
            error(throwable)
        }
    }

}
