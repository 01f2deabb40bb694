/*
 * Logs a search-results event when it receives the selected cuisine filter names.
 */
package com.renvalio.serp.screen.viewmodel

import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.ui.event.SearchQuery
import io.reactivex.functions.Consumer

internal class CuisineFiltersAnalyticsConsumer(
    private val query: SearchQuery,
    private val model: SerpViewModel,
    private val restaurants: List<DisplayRestaurant>
) : Consumer<List<String>> {

    /**
     * The restaurants and postcode are fixed at construction, but sorting, name filter, global
     * filters, dish search fields and result id are read from the view model when accept runs.
     */
    override fun accept(selectedCuisineFiltersNames: List<String>) {
        model.serpEventLogger.logSerpEvent(
            restaurants,
            query.postcode,
            model.sortingType.analyticsValue,
            selectedCuisineFiltersNames,
            model.filterByNameQuery,
            model.globalFiltersHandler.globalFilters,
            model.dishSearchQuery,
            model.dishSearchUserInput,
            model.searchResultId
        )
    }
}
