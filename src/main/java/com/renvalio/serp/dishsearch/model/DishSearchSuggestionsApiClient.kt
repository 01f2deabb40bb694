/*
 * Fetches dish-search suggestions for a query and outcode from the suggestions service and turns
 * the reply into a SuggestionResponse. Each API item becomes a Suggestion only when its category
 * matches a SuggestionCategory constant. A performance timer wraps the request and mapping, and
 * blank queries return early with no network call or timer.
 */
package com.renvalio.serp.dishsearch.model

import com.renvalio.logging.performance.PerformanceLogger
import com.renvalio.serp.screen.model.models.data.Suggestion
import com.renvalio.serp.screen.model.models.data.SuggestionCategory
import com.renvalio.serp.screen.model.models.data.SuggestionResponse
import com.renvalio.serp.screen.model.network.api.DishSearchSuggestionsBody
import com.renvalio.serp.screen.model.network.api.DishSearchSuggestionsService
import java.util.Locale

class DishSearchSuggestionsApiClient(
    private val dishSearchSuggestionsService: DishSearchSuggestionsService,
    private val performanceLogger: PerformanceLogger
) {

    suspend fun getDishSearchSuggestions(dishSearchQuery: String, outcode: String): SuggestionResponse {
        // A whitespace-only query such as "  " counts as empty, yet the response keeps the
        // untrimmed query.
        if (dishSearchQuery.trim().isEmpty()) {
            return SuggestionResponse(dishSearchQuery, emptyList())
        }
        // The current millis make the timer name unique per call, unless two calls start in the
        // same millisecond.
        val timerName = createTimerName(System.currentTimeMillis())
        startTimer(timerName)
        val requestBody = DishSearchSuggestionsBody(dishSearchQuery, outcode)
        val response = dishSearchSuggestionsService.getDishSearchSuggestions(requestBody)
        // A null suggestions list gives an empty list, and an item is dropped when no constant
        // name equals its category upper-cased with Locale.US.
        val suggestions =
            response.suggestions?.mapNotNull { apiSuggestion ->
                val category = SuggestionCategory.values()
                    .firstOrNull { it.name == apiSuggestion.category.uppercase(Locale.US) }
                    ?: return@mapNotNull null
                Suggestion(
                    suggestion = apiSuggestion.suggestedTerm,
                    category = category,
                    usedQuery = dishSearchQuery
                )
            } ?: emptyList()
        stopTimer(timerName)
        return SuggestionResponse(dishSearchQuery, suggestions)
    }

    private fun startTimer(timerName: String) {
        performanceLogger.startTimer(timerName)
    }

    private fun stopTimer(timerName: String) {
        performanceLogger.stopTimer(timerName)
    }

    private fun createTimerName(timeNow: Long): String {
        // The first "$" is a literal character, so a time of 1000 gives "serp get
        // suggestions$1000".
        return "serp get suggestions$$timeNow"
    }
}
