/*
 * Pairs the suggestion text with its category and the query recorded as used.
 */
package com.renvalio.serp.screen.model.models.data

data class Suggestion(
    val suggestion: String,
    val category: SuggestionCategory,
    val usedQuery: String
)
