/*
 * Flips the selection of the favourite at the fixed index by writing a copy back, and an index
 * outside the list throws.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayFavouriteItem

internal class ToggleFavouriteSelection(
    private val index: Int
) {

    fun toggleSelection(items: MutableList<DisplayFavouriteItem>) {
        val item = items[index]
        val toggledItem = item.copy(isSelected = !item.isSelected)
        items[index] = toggledItem
    }
}
