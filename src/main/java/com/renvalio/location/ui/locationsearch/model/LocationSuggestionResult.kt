/*
 * The three outcomes of a suggestion lookup: loading, error, or success with the query used, its
 * suggestions and an input-error flag.
 */
package com.renvalio.location.ui.locationsearch.model

sealed class LocationSuggestionResult {
    data class Success(
        val usedQuery: String,
        val suggestions: List<Suggestion>,
        val postCodeInputError: Boolean = false
    ) : LocationSuggestionResult()

    object Loading : LocationSuggestionResult()

    object Error : LocationSuggestionResult()
}
