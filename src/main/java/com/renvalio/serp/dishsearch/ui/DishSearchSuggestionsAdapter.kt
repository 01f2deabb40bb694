/*
 * RecyclerView adapter that shows search suggestions and reports row clicks through the given
 * listener. ListAdapter diffs each submitted list with SuggestionDiffItemCallback. The feature
 * handler decides whether the list is first rebuilt by SuggestionListBuilder or submitted as
 * given. Full binds go through SuggestionBinder, while payload binds only refresh the name text.
 */
package com.renvalio.serp.dishsearch.ui

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import com.renvalio.serp.R
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler
import com.renvalio.serp.screen.model.models.data.Suggestion
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class DishSearchSuggestionsAdapter(
    private val suggestionBinder: SuggestionBinder,
    private val predictiveDishSearchFeatureHandler: PredictiveDishSearchFeatureHandler,
    private val suggestionClickListener: (String, DishSearchQuerySource) -> Unit
) : ListAdapter<Suggestion, SuggestionViewHolder>(SuggestionDiffItemCallback()) {

    fun updateSuggestionList(suggestions: List<Suggestion>) {
        // submitList diffs the new list against the current one, so only changed rows are rebound.
        when (predictiveDishSearchFeatureHandler.shouldCategoryHeadersBeDisplayedForSuggestionList) {
            true -> submitList(SuggestionListBuilder.buildSuggestionList(suggestions))
            false -> submitList(suggestions)
        }
    }

    /**
     * viewType is ignored, so every row uses the same layout and holder type.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SuggestionViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.item_dish_search_suggestion, parent, false)
        return SuggestionViewHolder(view, suggestionClickListener)
    }

    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int) =
        suggestionBinder.bind(getItem(position), holder)

    /**
     * A non-empty payload list comes from the diff callback, and only its first entry is read,
     * which must be a Suggestion or the cast fails.
     */
    override fun onBindViewHolder(holder: SuggestionViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val suggestion = payloads[0] as Suggestion
            holder.showSuggestionName(suggestion.suggestion, suggestion.usedQuery)
        }
    }
}
