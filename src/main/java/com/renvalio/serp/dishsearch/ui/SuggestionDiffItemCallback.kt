/*
 * Tells DiffUtil how to match suggestion rows between lists: the same item means equal text and
 * category, and changed contents means only a different usedQuery.
 */
package com.renvalio.serp.dishsearch.ui

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.serp.screen.model.models.data.Suggestion

internal class SuggestionDiffItemCallback : DiffUtil.ItemCallback<Suggestion>() {
    override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
        return oldItem.suggestion == newItem.suggestion
                && oldItem.category == newItem.category
    }

    override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
        return oldItem.usedQuery == newItem.usedQuery
    }

    /**
     * The new item itself is the payload, so a partial rebind receives the updated suggestion.
     */
    override fun getChangePayload(oldItem: Suggestion, newItem: Suggestion): Any? {
        return newItem
    }
}
