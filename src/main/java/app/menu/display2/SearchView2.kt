/*
 * Search screen callbacks SearchPresenter uses to show items, empty or error states, and to hide
 * loading.
 */
package app.menu.display2

import com.renvalio.menu.model.DisplayItem

interface SearchView2 {
    fun showDisplayItems(displayItems: List<DisplayItem>)
    fun showNoResults()
    fun showAllServices()
    fun showEmptyResults()
    fun hideLoading()
    fun hideSearchStatus()
    fun showError()
}
