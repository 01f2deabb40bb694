/*
 * Marks every favourite that is not offline as selected by writing a copy into the same slot, and
 * offline items keep their current selection.
 */
package com.renvalio.menu.viewmodel

import com.renvalio.menu.model.DisplayFavouriteItem

internal object SelectAllFavourites {

    fun selectAll(items: MutableList<DisplayFavouriteItem>) {
        items.indices.forEach { index ->
            val item = items[index]
            if (!item.isOffline) {
                val newItem = item.copy(isSelected = true)
                items[index] = newItem
            }
        }
    }
}
