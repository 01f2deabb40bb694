/*
 * Renders a SearchState onto the SearchView2 given at construction. Every render first hides the
 * search status and loading indicators, then shows one outcome for the state. Search results go
 * through showSearchResults. There, an isTemporaryOffline of ALL_SERVICES wins over the item list,
 * and an empty list shows the empty-results view.
 */
package app.menu.display2

import app.basket.display.DisplayItems
import app.basket.display.SearchState
import app.menu.model.ServiceType2

open class SearchPresenter(
    private val view: SearchView2
) {

    private fun showSearchResults(displayItems: DisplayItems) {
        if (displayItems.isTemporaryOffline == ServiceType2.ALL_SERVICES) {
            view.showAllServices()
        } else if (displayItems.items.isEmpty()) {
            view.showEmptyResults()
        } else {
            view.showDisplayItems(displayItems.items)
        }
    }

    fun render(displaySearchViewState: SearchState) {
        view.hideSearchStatus()
        view.hideLoading()
        when (displaySearchViewState) {
            is SearchState.Empty -> view.showNoResults()
            is SearchState.Idle -> view.showDisplayItems(emptyList())
            is SearchState.Loading -> view.showError()
            is SearchState.SearchResults -> showSearchResults(displaySearchViewState.displayItems)
        }
    }
}
