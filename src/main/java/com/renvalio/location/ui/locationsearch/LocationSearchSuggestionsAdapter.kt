/*
 * Feeds the suggestions list and switches it between a loading state of ten blank placeholder rows
 * and the real suggestions. A single flag, showingPlaceholders, decides the view type of every
 * row, so showPlaceholders and updateSuggestionList set it before calling submitList. ListAdapter
 * diffs each new list with SuggestionDiffItemCallback. A full bind goes through SuggestionBinder,
 * while a bind with a payload redraws only the text of a SuggestionViewHolder.
 */
package com.renvalio.location.ui.locationsearch

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.location.databinding.ItemLocationSearchSuggestionBinding
import com.renvalio.location.databinding.ItemPlaceholderBinding
import com.renvalio.location.ui.locationsearch.model.Suggestion
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class LocationSearchSuggestionsAdapter(
    private val suggestionBinder: SuggestionBinder,
    private val suggestionClickListener: (Suggestion) -> Unit
) : ListAdapter<Suggestion, RecyclerView.ViewHolder>(SuggestionDiffItemCallback()) {

    /**
     * This flag applies to the whole adapter rather than to each item, so a list never mixes
     * placeholder rows and suggestion rows.
     */
    private var showingPlaceholders: Boolean = false

    private fun createPlaceholders(): List<Suggestion> {
        val placeholders = mutableListOf<Suggestion>()
        repeat(10) {
            placeholders.add(Suggestion(text = ""))
        }
        return placeholders
    }

    override fun getItemViewType(position: Int): Int {
        // The position is ignored, and every row gets the type chosen by the current flag.
        return if (showingPlaceholders) ITEM_TYPE_PLACEHOLDER else ITEM_TYPE_SUGGESTION
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Placeholder rows only start their shimmer, and the blank Suggestion at that position is
        // never read.
        when (holder) {
            is SuggestionViewHolder -> suggestionBinder.bind(getItem(position), holder)
            is PlaceholderViewHolder -> holder.startPlaceholderShimmerAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // The else branch handles ITEM_TYPE_SUGGESTION and any other value.
            ITEM_TYPE_PLACEHOLDER -> {
                val binding =
                    ItemPlaceholderBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                PlaceholderViewHolder(binding)
            }
            else -> {
                val binding = ItemLocationSearchSuggestionBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                SuggestionViewHolder(binding, suggestionClickListener)
            }
        }
    }

    fun showPlaceholders() {
        showingPlaceholders = true
        submitList(createPlaceholders())
    }

    fun updateSuggestionList(suggestions: List<Suggestion>) {
        showingPlaceholders = false
        submitList(suggestions)
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // An empty payload list means a full rebind. Otherwise the first payload must be a
        // Suggestion and the holder a SuggestionViewHolder, or the casts throw. Only the text is
        // refreshed, so the click listener and background keep their earlier values.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val suggestion = payloads[0] as Suggestion
            (holder as SuggestionViewHolder).showSuggestionName(
                suggestionPostCode = suggestion.text,
                suggestionLongAddress = suggestion.description,
                usedQuery = suggestion.usedQuery
            )
        }
    }
}
