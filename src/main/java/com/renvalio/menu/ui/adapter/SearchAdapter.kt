/*
 * Feeds a RecyclerView with search results made of category headings, products and products
 * already in the basket, or with a fixed run of shimmering placeholders while results load.
 * Placeholder mode starts off here, so the list stays empty until setListData or
 * showCategoryPlaceHolders is called. getItemViewType picks a view type from the runtime class of
 * each DisplayItem. onCreateViewHolder builds the matching ItemViewHolders holder, and
 * onBindViewHolder casts the item back and hands it with the holder to ItemBinder. Product holders
 * get imageLoader and restaurantId when created, and product and basket rows also receive
 * clickListener.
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

class SearchAdapter(
    private val itemBinder: ItemBinder,
    private val imageLoader: ImageLoader,
    private val restaurantId: String,
    private val clickListener: (DisplayItem) -> Unit
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private var showingPlaceholders: Boolean = false
    private var items = listOf<DisplayItem>()

    override fun getItemCount(): Int {
        return when {
            showingPlaceholders -> NO_OF_PLACE_HOLDERS
            else -> items.size
        }
    }

    /**
     * The inner when has no else branch, which Kotlin accepts as an expression only because it
     * covers every subtype of DisplayItem.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            showingPlaceholders -> VIEW_TYPE_PLACE_HOLDER
            else ->
                when (items[position]) {
                    is DisplayCategoryProductCategoryItem -> VIEW_TYPE_PRODUCT_CATEGORY_TITLE
                    is DisplayCategoryProductItem -> VIEW_TYPE_PRODUCT
                    is DisplayCategoryBasketItem -> VIEW_TYPE_BASKET_PRODUCT
                }
        }
    }

    /**
     * Each cast is sound only because getItemViewType chose the holder type from the same item's
     * class.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is ItemViewHolders.CategoryTitleViewHolder ->
                itemBinder.bind(
                    items[position] as DisplayCategoryProductCategoryItem,
                    holder
                )
            is ItemViewHolders.ProductViewHolder ->
                itemBinder.bind(
                    items[position] as DisplayCategoryProductItem,
                    holder,
                    position == itemCount - 1,
                    clickListener
                )
            is ItemViewHolders.BasketProductViewHolder ->
                itemBinder.bind(
                    items[position] as DisplayCategoryBasketItem,
                    holder,
                    isLastInSection(position),
                    clickListener
                )
            is ItemViewHolders.PlaceHolderViewHolder -> holder.startShimmerAnimation()
        }
    }

    /**
     * Only the four constants can arrive here, since getItemViewType returns nothing else.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_PRODUCT_CATEGORY_TITLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_search_category_header, parent, false)
                ItemViewHolders.CategoryTitleViewHolder(
                    view
                )
            }
            VIEW_TYPE_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_global_product, parent, false)
                ItemViewHolders.ProductViewHolder(
                    view,
                    imageLoader,
                    restaurantId
                )
            }
            VIEW_TYPE_BASKET_PRODUCT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_global_product_in_basket, parent, false)
                ItemViewHolders.BasketProductViewHolder(
                    view
                )
            }
            VIEW_TYPE_PLACE_HOLDER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.item_global_product_placeholder, parent, false)
                ItemViewHolders.PlaceHolderViewHolder(
                    view
                )
            }
            else -> throw Exception("Unknown view holder type")
        }
    }

    /**
     * A basket row ends its section when it is the final item or the next item is not a basket
     * item. The || short-circuits, so items[position + 1] is read only when a next item exists.
     * With [basket, basket, product], position 0 gives false and position 1 gives true.
     */
    private fun isLastInSection(position: Int): Boolean {
        return (position == items.size - 1) || (items[position + 1] !is DisplayCategoryBasketItem)
    }

    /**
     * Replaces the results and leaves placeholder mode, then rebuilds every row.
     */
    fun setListData(items: List<DisplayItem>) {
        this.items = items
        this.showingPlaceholders = false
        notifyDataSetChanged()
    }

    /**
     * Keeps the current items but shows NO_OF_PLACE_HOLDERS shimmer rows until setListData is
     * called again.
     */
    fun showCategoryPlaceHolders() {
        this.showingPlaceholders = true
        notifyDataSetChanged()
    }

    companion object {
        /**
         * Number of placeholder rows shown while showingPlaceholders is true.
         */
        private const val NO_OF_PLACE_HOLDERS = 8

        private const val VIEW_TYPE_PRODUCT = 0
        private const val VIEW_TYPE_PRODUCT_CATEGORY_TITLE = 1
        private const val VIEW_TYPE_BASKET_PRODUCT = 2
        private const val VIEW_TYPE_PLACE_HOLDER = 3
    }
}
