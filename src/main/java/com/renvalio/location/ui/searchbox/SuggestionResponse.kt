/*
 * Pairs a list of suggestions with the query text that produced them.
 */
package com.renvalio.location.ui.searchbox

import com.renvalio.location.ui.locationsearch.model.Suggestion

internal data class SuggestionResponse(
    val usedQuery: String,
    val suggestions: List<Suggestion>
)
