package com.renvalio.location.ui.locationsearch

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan

object SuggestionHighlightHelper {

    @SuppressWarnings("MagicNumber")
    fun boldSuggestionExceptUsedQuery(
        suggestionName: String,
        usedQuery: String
    ): SpannableStringBuilder {
        // Spaces are stripped so "highst" matches "High St"; the search ignores case.
        val usedQueryWithoutSpaces = usedQuery.replace(" ", "")
        val suggestionNameWithoutSpaces = suggestionName.replace(" ", "")
        val usedQueryStartIndex =
            suggestionNameWithoutSpaces.indexOf(usedQueryWithoutSpaces, 0, true)
        var usedQueryEndIndex = usedQueryStartIndex + usedQueryWithoutSpaces.length
        // With no match, the name is returned unbolded. An empty query matches at 0, so the whole
        // name is bold.
        return if (usedQueryStartIndex < 0 || usedQueryEndIndex < 0) {
            SpannableStringBuilder(suggestionName)
        } else {
            val usedQueryIncludingSpaces = suggestionName.substring(
                usedQueryStartIndex,
                usedQueryEndIndex
            )

            if (usedQueryIncludingSpaces.contains(" ")) {
                // Extends by one character only, however many spaces the slice contains.
                usedQueryEndIndex++
            }

            val spanBuilder = SpannableStringBuilder()
            var startSpanIndex = spanBuilder.length
            spanBuilder.append(suggestionName.substring(0, usedQueryStartIndex))
            spanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpanIndex,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanBuilder.append(suggestionName.substring(usedQueryStartIndex, usedQueryEndIndex))
            // The second bold span starts after the plain query part and runs to the end.
            startSpanIndex = spanBuilder.length
            spanBuilder.append(
                suggestionName.substring(usedQueryEndIndex, suggestionName.length)
            )
            spanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpanIndex,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            spanBuilder
        }
    }
}
