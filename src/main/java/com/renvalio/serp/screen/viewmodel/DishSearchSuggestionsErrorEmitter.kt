/*
 * Has the shape Flow.catch expects, so a failing dish-suggestion flow ends with one error(Unit)
 * emission whatever the cause.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.data.SuggestionResponse
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.result.error
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<Result<Unit, SuggestionResponse>>.createDishSearchSuggestionsCatch(
    cause: Throwable
) {
    emit(error(Unit))
}
