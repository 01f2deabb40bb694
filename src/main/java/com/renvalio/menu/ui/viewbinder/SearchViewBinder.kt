/*
 * Sends each DisplaySearchItems state to the search list view. The no-results message is hidden
 * first, so every bind starts without it.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplaySearchItems

open class SearchViewBinder constructor(
    private val view: SearchListView
) {
    fun bind(displaySearchItems: DisplaySearchItems) {
        view.hideNoSearchResults()

        when (displaySearchItems) {
            is DisplaySearchItems.NoSearchQuery -> view.setItems(listOf())
            is DisplaySearchItems.SearchProgress -> view.showProgress()
            is DisplaySearchItems.SearchResults -> {
                // Being temporarily offline comes before the empty check, so offline results never
                // reach showNoSearchResults or setItems.
                if (displaySearchItems.displayItems.isTemporaryOffline) {
                    view.handleTempOffline()
                } else if (displaySearchItems.displayItems.items.isEmpty()) {
                    view.showNoSearchResults()
                } else {
                    view.setItems(displaySearchItems.displayItems.items)
                }
            }
        }
    }
}
