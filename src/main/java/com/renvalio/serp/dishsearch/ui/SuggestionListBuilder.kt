/*
 * Turns a flat suggestion list into a grouped one. It sorts by category priority, then inserts an
 * empty-text header before the first RESTAURANT, DISH and CUISINE entry. Last, it resets the
 * category of every real suggestion to NONE, so that SuggestionBinder labels only the headers.
 */
package com.renvalio.serp.dishsearch.ui

import com.renvalio.serp.screen.model.models.data.Suggestion
import com.renvalio.serp.screen.model.models.data.SuggestionCategory
import com.renvalio.serp.screen.model.models.data.SuggestionCategory.CUISINE
import com.renvalio.serp.screen.model.models.data.SuggestionCategory.DISH
import com.renvalio.serp.screen.model.models.data.SuggestionCategory.NONE
import com.renvalio.serp.screen.model.models.data.SuggestionCategory.RESTAURANT

object SuggestionListBuilder {

    fun buildSuggestionList(suggestions: List<Suggestion>): List<Suggestion> {
        // sortedBy is stable, so suggestions of equal priority keep their incoming order.
        val suggestionsSortedByScore = suggestions.sortedBy { it.category.priority }

        // Example: sorted [R1, R2, D1] gains a header at index 0, giving [hR, R1, R2, D1], then
        // one at index 3, giving [hR, R1, R2, hD, D1]; CUISINE is absent, so its step leaves the
        // list unchanged.
        val listWithRestaurantHeader = suggestionsSortedByScore.insertBeforeCategory(
            createHeader(RESTAURANT),
            RESTAURANT
        )
        val listWithRestaurantAndDishHeaders = listWithRestaurantHeader.insertBeforeCategory(
            createHeader(DISH),
            DISH
        )
        val listWithAllHeaders = listWithRestaurantAndDishHeaders.insertBeforeCategory(
            createHeader(CUISINE),
            CUISINE
        )

        return listWithAllHeaders.stripCategories()
    }

    private fun List<Suggestion>.insertBeforeCategory(suggestion: Suggestion, category: SuggestionCategory): List<Suggestion> {
        val index = indexOfCategory(category)
        return insertAt(suggestion, index)
    }

    private fun List<Suggestion>.insertAt(suggestion: Suggestion, index: Int): List<Suggestion> {
        // indexOfFirst returns -1 when the category is absent, so no header is added for it; an
        // index of 0 puts the header first.
        return if (index >= 0) {
            this.slice(0 until index) + suggestion + this.slice(index until this.size)
        } else {
            this
        }
    }

    private fun List<Suggestion>.indexOfCategory(category: SuggestionCategory) = indexOfFirst {
        it.category == category
    }

    private fun List<Suggestion>.stripCategories(): List<Suggestion> {
        return this.map { suggestion ->
            if (suggestion.suggestion == "") {
                suggestion
            } else {
                suggestion.copy(category = NONE)
            }
        }
    }

    private fun createHeader(category: SuggestionCategory) = Suggestion(
        suggestion = "",
        category = category,
        usedQuery = ""
    )
}
