/*
 * Shared suspending entry point, so either reorder use case can be invoked the same way.
 */
package com.renvalio.reorder.usecase

import com.renvalio.reorder.api.model.CommonReorderResponse
import com.renvalio.reorder.model.ReorderParams
import com.renvalio.utilities.result.Result

interface ReorderUseCaseMigration {

    suspend operator fun invoke(params: ReorderParams.Valid): Result<Throwable, CommonReorderResponse>
}
