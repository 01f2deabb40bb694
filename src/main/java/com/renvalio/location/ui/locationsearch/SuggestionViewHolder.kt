/*
 * Binds one location search suggestion row: it paints the row white, sends the row's taps to the
 * supplied callback along with the bound suggestion, and fills in the post code and long address
 * text.
 */
package com.renvalio.location.ui.locationsearch

import android.annotation.SuppressLint
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.location.R
import com.renvalio.location.databinding.ItemLocationSearchSuggestionBinding
import com.renvalio.location.ui.locationsearch.model.Suggestion

class SuggestionViewHolder(
    val binding: ItemLocationSearchSuggestionBinding,
    val suggestionClickListener: (suggestion: Suggestion) -> Unit
) : RecyclerView.ViewHolder(binding.root) {

    fun setSuggestionBackgroundColor() {
        binding.suggestionLayout.setBackgroundColor(
            ContextCompat.getColor(binding.root.context, R.color.white)
        )
    }

    fun setSuggestionClickListener(suggestion: Suggestion) {
        // The row is enabled before the listener is set, and the new listener replaces any
        // listener from an earlier bind.
        binding.suggestionLayout.isEnabled = true
        binding.suggestionLayout.setOnClickListener {
            suggestionClickListener(suggestion)
        }
    }

    @SuppressLint("DefaultLocale")
    fun showSuggestionName(
        suggestionPostCode: String,
        suggestionLongAddress: String,
        usedQuery: String
    ) {
        // Only the first character is uppercased, so "ab1" becomes "Ab1"; an empty post code stays
        // empty.
        val capitalisedPostCode = suggestionPostCode.capitalize()

        // The query is trimmed before it goes to the highlight helper, so spaces the user typed
        // around it are not part of the match.
        binding.suggestionPostCode.text =
            SuggestionHighlightHelper.boldSuggestionExceptUsedQuery(
                capitalisedPostCode,
                usedQuery.trim()
            )

        binding.suggestionLongAddress.text = suggestionLongAddress

        binding.suggestionPostCode.visibility = View.VISIBLE
    }
}
