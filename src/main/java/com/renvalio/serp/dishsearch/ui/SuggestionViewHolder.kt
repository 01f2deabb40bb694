/*
 * Binds one row of the dish search suggestion list: a name with the query match left plain and the
 * rest bold, an optional category label, a background colour and a click action. Callers set each
 * part per bind through the show, hide and colour methods. A RecyclerView reuses holders, so any
 * part not set again keeps the visibility, text, enabled state or listener from the row shown
 * before. Clicks report the name with the suggestion source.
 */
package com.renvalio.serp.dishsearch.ui

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.TextView
import androidx.annotation.StyleRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.serp.screen.model.models.data.SuggestionCategory
import com.renvalio.serp.screen.ui.event.DishSearchQuerySource

class SuggestionViewHolder(
    val view: View,
    val suggestionClickListener: (String, DishSearchQuerySource) -> Unit
) : RecyclerView.ViewHolder(view) {

    private val suggestionLayout: View = view.findViewById(R.id.suggestionLayout)
    private val suggestionName: TextView = view.findViewById(R.id.suggestionName)
    private val suggestionCategory: TextView = view.findViewById(R.id.suggestionCategory)

    /**
     * Both fonts are resolved once per holder. getFont can return null, which is why
     * setCategoryTextAppearance takes a nullable Typeface.
     */
    private val boldFont = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_bold)
    private val regularFont = ResourcesCompat.getFont(view.context, R.font.just_eat_basis_regular)

    fun hideCategory() {
        suggestionCategory.visibility = View.GONE
    }

    fun hideSuggestionName() {
        suggestionName.visibility = View.GONE
    }

    fun setSuggestionBackgroundColor() {
        suggestionLayout.setBackgroundColor(ContextCompat.getColor(view.context, R.color.white))
    }

    fun setSuggestionCategoryBackgroundColor() {
        suggestionLayout.setBackgroundColor(
            ContextCompat.getColor(
                view.context,
                R.color.background_primary
            )
        )
    }

    /**
     * capitalize() uses the default locale, which the lint suppression covers, and changes only
     * the first character. The query is trimmed so that leading or trailing spaces do not stop a
     * match.
     */
    @SuppressLint("DefaultLocale")
    fun showSuggestionName(suggestionName: String, usedQuery: String) {
        val suggestionString = suggestionName.capitalize()

        this.suggestionName.text = highlightMatch(suggestionString, usedQuery.trim())
        this.suggestionName.visibility = View.VISIBLE
    }

    fun showSuggestionCategory(suggestionCategory: SuggestionCategory, showAsHeader: Boolean) {
        this.suggestionCategory.visibility = View.VISIBLE
        // NONE leaves the label visible with empty text; to remove it, callers use hideCategory.
        this.suggestionCategory.text = when (suggestionCategory) {
            SuggestionCategory.RESTAURANT -> view.context.getString(R.string.restaurant_suggestion_category)
            SuggestionCategory.CUISINE -> view.context.getString(R.string.cuisine_suggestion_category)
            SuggestionCategory.DISH -> view.context.getString(R.string.dish_suggestion_category)
            SuggestionCategory.NONE -> ""
        }

        // Header rows get the base appearance with the regular font; inline tags get the small
        // medium appearance with the bold font.
        if (showAsHeader) {
            setCategoryTextAppearance(R.style.TextAppearance, regularFont)
        } else {
            setCategoryTextAppearance(R.style.TextAppearance_Small_Medium, boldFont)
        }
    }

    fun setSuggestionClickListener(suggestionName: String) {
        // Enabling is needed here because removeSuggestionClickListener only disables the layout
        // and leaves its last listener attached.
        suggestionLayout.isEnabled = true
        suggestionLayout.setOnClickListener {
            suggestionClickListener(suggestionName, DishSearchQuerySource.SUGGESTION)
        }
    }

    /**
     * A disabled view delivers no clicks, so the attached listener stays silent until
     * setSuggestionClickListener enables the layout again.
     */
    fun removeSuggestionClickListener() {
        suggestionLayout.isEnabled = false
    }

    /**
     * The typeface is set after the appearance so that it takes precedence over any font the style
     * sets.
     */
    private fun setCategoryTextAppearance(@StyleRes textAppearance: Int, typeface: Typeface?) {
        TextViewCompat.setTextAppearance(suggestionCategory, textAppearance)
        suggestionCategory.typeface = typeface
    }

    // Bolds the text before and after the part matching the query (case-insensitive)
    private fun highlightMatch(suggestion: String, query: String): SpannableStringBuilder {
        // Only the first occurrence is found. For example, "Pizza hut" with "HUT" gives start 6
        // and end 9, so "Pizza " is bold, "hut" is plain and the empty tail is bold. An empty
        // query gives start 0 and end 0, so the whole name is bold.
        val start = suggestion.indexOf(query, 0, true)
        // With no match, the whole suggestion is bold.
        if (start < 0) {
            return SpannableStringBuilder()
                .append(suggestion, StyleSpan(Typeface.BOLD), Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        }
        val end = start + query.length
        return SpannableStringBuilder()
            .append(
                suggestion.substring(0, start),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
            .append(suggestion.substring(start, end))
            .append(
                suggestion.substring(end, suggestion.length),
                StyleSpan(Typeface.BOLD),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE
            )
    }
}
