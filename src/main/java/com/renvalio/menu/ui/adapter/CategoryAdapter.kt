/*
 * Shows a menu category's rows, starting with eight shimmer placeholders until setListData
 * supplies real items. Each DisplayItem subtype maps to a view type. Products and basket products
 * are bound by ItemBinder, which also gets a flag saying whether the row ends the list or the
 * basket group. showCategoryPlaceHolders switches back to placeholders without clearing the stored
 * items.
 */
package com.renvalio.menu.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.media.ImageLoader
import com.renvalio.menu.R
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductCategoryItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder
import com.renvalio.menu.ui.adapter.viewholder.ItemViewHolders

class CategoryAdapter(
    private val itemBinder: ItemBinder,
    private val imageLoader: ImageLoader,
    private val restaurantId: String,
    private val clickListener: (DisplayItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var items = listOf<DisplayItem>()
    private var showPlaceholders = true

    /**
     * While placeholders show, the count is always PLACEHOLDER_COUNT, whatever items holds.
     */
    override fun getItemCount(): Int = if (showPlaceholders) PLACEHOLDER_COUNT else items.size

    override fun getItemViewType(position: Int): Int {
        if (showPlaceholders) return VIEW_TYPE_CATEGORY_PLACEHOLDER
        // The when has no else branch, so DisplayItem must be a sealed type; adding a subtype
        // means adding a view type here.
        return when (items[position]) {
            is DisplayCategoryProductCategoryItem -> VIEW_TYPE_CATEGORY
            is DisplayCategoryProductItem -> VIEW_TYPE_ITEM
            is DisplayCategoryBasketItem -> VIEW_TYPE_ITEM_IN_BASKET_PRODUCT
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolders.ProductViewHolder -> itemBinder.bind(
                items[position] as DisplayCategoryProductItem,
                holder,
                (position == itemCount - 1), // Is the item the last one in the list
                clickListener
            )
            is ItemViewHolders.BasketProductViewHolder -> itemBinder.bind(
                items[position] as DisplayCategoryBasketItem,
                holder,
                isEndOfBasketGroup(position), // Is the item at the end of the basket
                clickListener
            )
            is ItemViewHolders.PlaceHolderViewHolder -> holder.startShimmerAnimation()
        }
    }

    /**
     * The left side short-circuits, so items[position + 1] is never read past the end. For
     * [basket, basket, product], position 0 gives false and position 1 gives true.
     */
    private fun isEndOfBasketGroup(position: Int) = position == items.size - 1 ||
        items[position + 1] !is DisplayCategoryBasketItem

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_ITEM -> {
                ItemViewHolders.ProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_global_product, parent, false),
                    imageLoader,
                    restaurantId
                )
            }
            VIEW_TYPE_ITEM_IN_BASKET_PRODUCT -> {
                ItemViewHolders.BasketProductViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_global_product_in_basket, parent, false)
                )
            }
            VIEW_TYPE_CATEGORY_PLACEHOLDER -> ItemViewHolders.PlaceHolderViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_global_product_placeholder, parent, false)
            )
            else -> throw Exception("Unknown view holder type")
        }
    }

    /**
     * Stores the given list and redraws every row, since notifyDataSetChanged carries no per-item
     * changes.
     */
    fun setListData(items: List<DisplayItem>) {
        this.items = items
        this.showPlaceholders = false
        notifyDataSetChanged()
    }

    fun showCategoryPlaceHolders() {
        showPlaceholders = true
        notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_ITEM_IN_BASKET_PRODUCT = 2
        private const val VIEW_TYPE_CATEGORY = 0
        private const val VIEW_TYPE_CATEGORY_PLACEHOLDER = 3
        private const val PLACEHOLDER_COUNT = 8
    }
}
