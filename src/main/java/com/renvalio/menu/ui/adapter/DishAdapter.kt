/*
 * Shows a grid or list of dishes, optionally starting with eight shimmer placeholders when
 * showPlaceHolderItems is true. setListData replaces the placeholders with real items for good,
 * since nothing switches them back. With the default false and no data yet, the count is zero.
 */
package com.renvalio.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.ui.adapter.viewbinder.DishBinder
import com.renvalio.menu.ui.adapter.viewholder.DishItemViewHolders

class DishAdapter(
    private val dishBinder: DishBinder,
    private val imageLoader: ImageLoader,
    showPlaceHolderItems: Boolean = false,
    private val clickListener: (DisplayDishItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<DisplayDishItem> = emptyList()
    private var showPlaceholders = showPlaceHolderItems

    override fun getItemCount(): Int = if (showPlaceholders) ITEM_COUNT else items.size

    /**
     * Every row has the same view type in a given mode, so no row mixes placeholders and dishes.
     */
    override fun getItemViewType(position: Int): Int = if (showPlaceholders) PLACE_HOLDER else DISH

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is DishItemViewHolders.DishViewHolder -> dishBinder.bind(
                items[position],
                holder,
                clickListener
            )
            is DishItemViewHolders.DishPlaceHolderViewHolder -> holder.startShimmerAnimation()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            // Only dish rows receive the ImageLoader; placeholder rows just shimmer.
            DISH -> DishItemViewHolders.DishViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_dish_showcase, parent, false),
                imageLoader
            )
            PLACE_HOLDER -> DishItemViewHolders.DishPlaceHolderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_dish_showcase_placeholder, parent, false)
            )
            else -> throw UnknownViewHolderException
        }
    }

    /**
     * The list is stored and every row is rebound with notifyDataSetChanged. An empty list shows
     * nothing, not placeholders.
     */
    fun setListData(items: List<DisplayDishItem>) {
        this.items = items
        this.showPlaceholders = false
        notifyDataSetChanged()
    }

    companion object {
        private const val DISH = 0
        private const val PLACE_HOLDER = 1
        private const val ITEM_COUNT = 8
    }
}
