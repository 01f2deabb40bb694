/*
 * Binds one Suggestion to its view holder, treating an empty suggestion text as a category header
 * row and any other text as a tappable suggestion row.
 */
package com.renvalio.serp.dishsearch.ui

import com.renvalio.serp.screen.model.models.data.Suggestion
import com.renvalio.serp.screen.model.models.data.SuggestionCategory

class SuggestionBinder {

    /**
     * SuggestionListBuilder gives its header rows an empty suggestion text, which is what marks
     * them here.
     */
    private fun isBlankSuggestion(suggestion: Suggestion) = suggestion.suggestion == ""

    fun bind(suggestion: Suggestion, holder: SuggestionViewHolder) {
        if (isBlankSuggestion(suggestion)) {
            holder.hideSuggestionName()
            // A holder may earlier have shown a tappable suggestion, so its old click action is
            // cleared to keep headers inert.
            holder.removeSuggestionClickListener()
            holder.showSuggestionCategory(suggestion.category, true)
            holder.setSuggestionCategoryBackgroundColor()
        } else {
            holder.showSuggestionName(suggestion.suggestion, suggestion.usedQuery)
            holder.setSuggestionClickListener(suggestion.suggestion)
            holder.setSuggestionBackgroundColor()
            // SuggestionListBuilder sets every non-header row to NONE, which hides the category
            // label.
            if (suggestion.category == SuggestionCategory.NONE) {
                holder.hideCategory()
            } else {
                holder.showSuggestionCategory(suggestion.category, false)
            }
        }
    }
}
