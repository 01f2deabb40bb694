/*
 * Fills a SuggestionViewHolder during a full bind: it sets the text, description and query
 * highlight first, then the click target and the background.
 */
package com.renvalio.location.ui.locationsearch

import com.renvalio.location.ui.locationsearch.model.Suggestion

class SuggestionBinder {

    fun bind(suggestion: Suggestion, holder: SuggestionViewHolder) {
        holder.showSuggestionName(
            suggestionPostCode = suggestion.text,
            suggestionLongAddress = suggestion.description,
            usedQuery = suggestion.usedQuery
        )
        holder.setSuggestionClickListener(suggestion)
        holder.setSuggestionBackgroundColor()
    }
}
