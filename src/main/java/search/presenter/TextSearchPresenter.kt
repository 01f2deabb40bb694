/*
 * Handles text search input by posting events to the view model in a fixed sequence and, outside
 * tablet mode, closing the search through the router. Submitting or choosing a suggestion hides
 * autocomplete, empties the query, then submits the text with its source.
 */
package search.presenter

import app.events2.AutocompleteListVisibility
import app.events2.ClearResults
import app.events2.SearchQuery
import app.events2.SearchSource
import app.events2.SearchSubmitted
import model.SearchSuggestion
import routing.SearchRouter
import viewmodel.GetBogofBogohpOffersForCategories

interface TextSearchPresenter : SearchScreen {
    val viewModel: GetBogofBogohpOffersForCategories
    val router: SearchRouter
    val isTabletMode: Boolean
    val isAutocompleteEnabled: Boolean

    fun submitQuery(usedQuery: String) {
        viewModel.run {
            post(AutocompleteListVisibility(isVisible = false))

            // The typed query is emptied before submitting; the submitted text comes from
            // usedQuery.
            post(
                SearchQuery("", isAutocompleteEnabled)
            )
            post(
                SearchSubmitted(
                    queryText = usedQuery,
                    source = SearchSource.USER_INPUT
                )
            )
            // In tablet mode the router is left open after submitting.
            if (!isTabletMode) {
                router.close()
            }
        }
    }

    fun closeSearch() {
        viewModel.post(AutocompleteListVisibility(isVisible = false))
    }

    fun openSearch() {
        viewModel.post(AutocompleteListVisibility(isVisible = true))
    }

    fun searchDishes(dishSearchQuery: String) {
        viewModel.post(
            SearchQuery(dishSearchQuery, isAutocompleteEnabled)
        )
    }

    fun selectSuggestion(suggestion: SearchSuggestion) {
        viewModel.run {
            post(AutocompleteListVisibility(isVisible = false))
            post(SearchQuery("", isAutocompleteEnabled))
            post(SearchSubmitted(queryText = suggestion.text, source = SearchSource.SUGGESTION))
            if (!isTabletMode) {
                router.close()
            }
        }
    }

    fun resetSearch() {
        viewModel.run {
            post(AutocompleteListVisibility(isVisible = false))
            post(ClearResults)
            post(SearchQuery("", isAutocompleteEnabled))
        }
        // The close sits after the run block, but the order matches the other methods: all events
        // are posted before the router closes.
        if (!isTabletMode) {
            router.close()
        }
    }
}
