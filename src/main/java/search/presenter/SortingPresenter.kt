/*
 * Turns sorting and filter actions into events posted to the view model; only dismiss touches the
 * router.
 */
package search.presenter

import app.events2.ClearFilters
import app.events2.FilterSelected
import app.events2.SearchSortingChanged
import app.events2.SortingType
import routing.SearchRouter
import viewmodel.GetBogofBogohpOffersForCategories

interface SortingPresenter : SearchScreen {
    val viewModel: GetBogofBogohpOffersForCategories
    val router: SearchRouter

    fun onSortingChanged(selectedSortingType: SortingType) {
        viewModel.post(
            SearchSortingChanged(selectedSortingType)
        )
    }

    /**
     * A filter is selected by id alone, with a null value.
     */
    fun onFilterSelected(filterId: String) {
        viewModel.post(
            FilterSelected(
                filterId = filterId,
                filterValue = null
            )
        )
    }

    fun resetSorting() {
        viewModel.run {
            // Filters are cleared before the sort returns to BEST_MATCH, so a reset posts two
            // events in that order.
            post(ClearFilters)
            post(SearchSortingChanged(SortingType.BEST_MATCH))
        }
    }

    fun dismiss() {
        router.close()
    }
}
