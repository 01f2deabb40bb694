/*
 * Shows favourite items in a RecyclerView, choosing a simple or complex row layout for each item
 * and passing each row's binding to FavouritesViewBinder along with the money formatter and the
 * selection callback. setNewItems swaps in a whole new list and refreshes every row. The id, count
 * and price-total properties are worked out from the current list on every read, either over all
 * items or over those marked as selected.
 */
package com.renvalio.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayFavouriteItem
import com.renvalio.menu.ui.adapter.viewholder.FavouriteItemViewHolder
import com.renvalio.menu.ui.viewbinder.FavouritesViewBinder
import com.renvalio.utilities.formatting.MoneyFormatter

class FavouritesAdapter(
    val moneyFormatter: MoneyFormatter,
    private val clickListener: (Int) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val viewBinder = FavouritesViewBinder(moneyFormatter)
    private var items: List<DisplayFavouriteItem> = emptyList()

    private fun getSelectedItems() = items.filter { it.isSelected }

    /**
     * Ids are joined with a pipe, so items with ids a and b give "a|b".
     */
    internal val allFavouritesIds
        get() = items.joinToString("|") { it.id }
    internal val allFavouritesQuantity
        get() = items.size
    internal val allFavouritesTotal
        get() = items.sumOf { it.price }

    /**
     * The list is filtered again on every read, so each selected property goes through all items
     * each time.
     */
    internal val selectedFavouritesIds
        get() = getSelectedItems().joinToString("|") { it.id }
    internal val selectedFavouritesQuantity
        get() = getSelectedItems().size
    internal val selectedFavouritesTotal
        get() = getSelectedItems().sumOf { it.price }

    override fun getItemCount() = items.size

    // 0 = simple item, 1 = complex item
    override fun getItemViewType(position: Int): Int {
        return when (items[position].isComplex) {
            false -> 0
            true -> 1
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only returns FavouriteItemViewHolder
        // subclasses.
        viewBinder.bind(
            displayFavouriteItem = items[position],
            position = position,
            viewHolder = holder as FavouriteItemViewHolder,
            onSelectionChangedListener = clickListener
        )
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FavouriteItemViewHolder {
        // getItemViewType only yields 0 or 1, and any other value throws
        // UnknownViewHolderException.
        when (viewType) {
            0 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_favourite_simple, parent, false)
                return FavouriteItemViewHolder.Simple(view)
            }
            1 -> {
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_favourite_complex, parent, false)
                return FavouriteItemViewHolder.Complex(view)
            }
            else -> throw UnknownViewHolderException
        }
    }

    fun setNewItems(displayFavouriteItems: List<DisplayFavouriteItem>) {
        this.items = displayFavouriteItems
        // Every row is rebound, not just the ones that changed.
        notifyDataSetChanged()
    }
}
