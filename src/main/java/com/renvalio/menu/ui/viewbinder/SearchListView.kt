/*
 * The search list view's contract, with items, progress, offline and no-results states.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplayItem

interface SearchListView {
    fun setItems(displayItems: List<DisplayItem>)
    fun handleTempOffline()
    fun showProgress()
    fun showNoSearchResults()
    fun hideNoSearchResults()
}
