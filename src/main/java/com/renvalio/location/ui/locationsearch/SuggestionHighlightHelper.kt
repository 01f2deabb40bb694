/*
 * Builds a styled copy of a suggestion name in which everything is bold except the part that
 * matches the user's query. Matching ignores spaces and case. Both strings are stripped of spaces,
 * the query is located in the stripped name, and originalIndex maps the stripped positions back to
 * positions in the unstripped name. When there is no match, the name is returned without any
 * styling.
 */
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
        // Only the plain space character is removed; tabs and other whitespace still count as
        // characters.
        val usedQueryWithoutSpaces = usedQuery.replace(" ", "")
        val suggestionNameWithoutSpaces = suggestionName.replace(" ", "")
        val strippedStartIndex =
            suggestionNameWithoutSpaces.indexOf(usedQueryWithoutSpaces, 0, true)
        val usedQueryStartIndex =
            if (strippedStartIndex < 0) -1 else originalIndex(suggestionName, strippedStartIndex)
        val usedQueryEndIndex =
            if (strippedStartIndex < 0 || usedQueryWithoutSpaces.isEmpty()) {
                usedQueryStartIndex
            } else {
                // Example: for name "AB 12 3CD" and query "12 3", the stripped strings are
                // "AB123CD" and "123", so the match starts at stripped index 2. Start maps to name
                // index 3, and the last matched stripped index, 4, maps to name index 6, giving an
                // end of 7. substring(3, 7) is "12 3", and "AB " and "CD" are bolded.
                originalIndex(
                    suggestionName,
                    strippedStartIndex + usedQueryWithoutSpaces.length - 1
                ) + 1
            }
        // originalIndex never returns a negative value, so this branch is taken only when the
        // query was not found.
        return if (usedQueryStartIndex < 0 || usedQueryEndIndex < 0) {
            SpannableStringBuilder(suggestionName)
        } else {
            val spanBuilder = SpannableStringBuilder()
            var startSpanIndex = spanBuilder.length
            spanBuilder.append(suggestionName.substring(0, usedQueryStartIndex))
            // When the match starts the name, the prefix is empty and this span has zero length.
            spanBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                startSpanIndex,
                spanBuilder.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
            // The matched part, including any spaces inside it, is appended with no span, so it
            // stays in regular weight.
            spanBuilder.append(suggestionName.substring(usedQueryStartIndex, usedQueryEndIndex))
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

    /**
     * Returns the index in text of the non-space character at position strippedIndex, counting
     * only non-space characters. Example: for "a b", stripped index 1 maps to 2.
     */
    private fun originalIndex(text: String, strippedIndex: Int): Int {
        var count = 0
        text.forEachIndexed { index, char ->
            if (char != ' ') {
                // forEachIndexed is inline, so this return exits originalIndex itself.
                if (count == strippedIndex) return index
                count++
            }
        }
        // This is reached only when text has no more than strippedIndex non-space characters, such
        // as an empty or all-space name, and the result is then used as a substring bound.
        return text.length
    }
}
