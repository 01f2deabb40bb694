/*
 * Fills one favourite item row and gives it a "quantity x name" title. An offline item shows as
 * unavailable, with an empty price, its checkbox cleared and the listener removed. Any other item
 * shows its formatted price and current selection, and gets a listener that reports this row's
 * position. Only Complex view holders also receive the description.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.ui.adapter.viewholder.FavouriteItemViewHolder
import com.renvalio.utilities.formatting.MoneyFormatter

class FavouritesViewBinder(val moneyFormatter: MoneyFormatter) {

    private fun formatItemTitle(item: DisplayFavouriteItem): String = "${item.quantity} x ${item.name}"

    fun bind(
        displayFavouriteItem: DisplayFavouriteItem,
        position: Int,
        viewHolder: FavouriteItemViewHolder,
        onSelectionChangedListener: ((Int) -> Unit)
    ) {
        viewHolder.setTitle(formatItemTitle(displayFavouriteItem))

        if (displayFavouriteItem.isOffline) {
            viewHolder.showAsUnavailable()
            viewHolder.setPrice("")
            viewHolder.setItemSelection(false)
            // This stops a listener attached while the holder showed an available item from still
            // reporting this position.
            viewHolder.removeOnCheckBoxSelectionChangedListener()
        } else {
            viewHolder.showAsAvailable()
            val price = moneyFormatter.formatMoney(displayFavouriteItem.price, true)
            viewHolder.setPrice(price)
            viewHolder.setItemSelection(displayFavouriteItem.isSelected)
            viewHolder.setOnCheckBoxSelectionChangedListener(position, onSelectionChangedListener)
        }

        if (viewHolder is FavouriteItemViewHolder.Complex) {
            viewHolder.setDetails(displayFavouriteItem.description)
        }
    }
}
