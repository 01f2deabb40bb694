package com.renvalio.location.ui.locationsearch

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.location.ui.locationsearch.model.Suggestion

internal class SuggestionDiffItemCallback : DiffUtil.ItemCallback<Suggestion>() {
    override fun areItemsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
        // The same address, or the same postcode placeholder, is the same row.
        return oldItem.text == newItem.text
                && oldItem.addressId == newItem.addressId
    }

    override fun areContentsTheSame(oldItem: Suggestion, newItem: Suggestion): Boolean {
        // Only the query that is highlighted in the row can differ here.
        return oldItem.usedQuery == newItem.usedQuery
    }

    override fun getChangePayload(oldItem: Suggestion, newItem: Suggestion): Any? {
        // The adapter rebinds the text from this payload in place.
        return newItem
    }
}
