/*
 * Groups a list of suggestions with the query string that the response reports as used.
 */
package com.renvalio.serp.screen.model.models.data

data class SuggestionResponse(
    val usedQuery: String,
    val suggestions: List<Suggestion>
)
