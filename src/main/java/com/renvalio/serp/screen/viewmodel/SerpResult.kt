package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.SearchQuery
import com.renvalio.serp.screen.ui.event.SortingType

/**
 * The restaurants as shown, with the state of the search, sort and dish search they were shown
 * under.
 */
data class SerpResult(
    val displayRestaurants: List<DisplayRestaurant>,
    val selectedCuisineFilters: List<String>,
    val sortingType: SortingType,
    val serpUiState: SerpUiState,
    val filterByNameQuery: String?,
    val searchQuery: SearchQuery?,
    val dishSearchActivated: Boolean = false,
    val dishSearchSuggestionsActivated: Boolean = false,
    val dishSearchQuery: String = "",
    val dishSearchUserInput: String = ""
) {

    /**
     * Which refinements the menu offers: none, all, or all but sorting by distance.
     */
    enum class SerpUiState { HIDE_ALL_REFINEMENT, SHOW_ALL_BUT_SORT_BY_DISTANCE, SHOW_ALL_REFINEMENT }
}
