/*
 * Feeds a RecyclerView either with menu display items or with a fixed run of placeholder rows.
 * getItemViewType maps each item's class to a view-type constant, and onCreateViewHolder inflates
 * a layout for that constant, with some layouts chosen by feature flags or the grid setting.
 * onBindViewHolder then passes the item and holder to one of three injected binders. setItems and
 * showPlaceholders switch the shared placeholderMode flag and redraw everything, and the count,
 * type and bind methods all check that flag first.
 */
package app.menu.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.menu.model.DisplayCategoryBasketItem
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.model.GroceryItem
import com.renvalio.menu.model.ProductItem
import com.renvalio.menu.ui.adapter.UnknownViewHolderException
import iconography.IconographyFormatFactory
import imageloader.ImageLoader
import menubinding.DisplayItems
import menubinding.DisplayItemsMapper
import menubinding.OrderStatusCancelledUiModelFactory
import app.featureflags.Feature
import app.menu.features.MenuOneAppQuickAddFlag
import menuholders.MenuViewHolder
import menuholders.MenuViewHolder.BasketViewHolder
import menuholders.MenuViewHolder.GroceryViewHolder.GroceryGridViewHolder
import menuholders.MenuViewHolder.GroceryViewHolder.GroceryListViewHolder
import menuholders.MenuViewHolder.PlaceholderViewHolder
import menuholders.MenuViewHolder.ProductViewHolder
import menuresources.R

class MenuItemsAdapter(
    private val itemBinder: DisplayItems,
    private val imageLoader: ImageLoader,
    private val groceryGridProductBinder: OrderStatusCancelledUiModelFactory,
    private val groceryListProductBinder: DisplayItemsMapper,
    private val restaurantId: String,
    private val clickListener: (DisplayItem) -> Unit,
    private val gridLayoutEnabled: Boolean,
    private val iconographyFormatFactory: IconographyFormatFactory,
    private val addToBasketListener: (ProductItem) -> Unit,
    private val menuOneAppQuickAddFeature: MenuOneAppQuickAddFlag,
    private val menuCardPriceBelowTitleFeature: Feature,
) : RecyclerView.Adapter<MenuViewHolder>() {

    /**
     * While true, getItemCount reports PLACEHOLDER_COUNT and items is never read, so an empty or
     * stale list does no harm.
     */
    private var placeholderMode = false
    private var items: List<DisplayItem> = emptyList()

    /**
     * True at the end of the list or when the next row is not a basket item: for [Basket, Basket,
     * Product], position 0 gives false and position 1 gives true. The first test short-circuits,
     * so position + 1 is never read past the end.
     */
    private fun isLastInSection(position: Int): Boolean =
        position == items.size - 1 || items[position + 1] !is DisplayCategoryBasketItem

    override fun getItemCount(): Int {
        return if (placeholderMode) PLACEHOLDER_COUNT else items.size
    }

    /**
     * Checking placeholder mode first avoids indexing items, which may be shorter than the eight
     * placeholder positions.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            placeholderMode -> PLACEHOLDER
            else -> when (items[position]) {
                is DisplayCategoryProductItem -> PRODUCT
                is DisplayCategoryBasketItem -> BASKET
                is GroceryItem.DisplayGroceryGridProductItem -> GROCERY_GRID_ITEM
                is GroceryItem.DisplayGroceryListProductItem -> GROCERY_LIST_ITEM
            }
        }
    }

    /**
     * The holder's class decides the cast on items[position], so getItemViewType and
     * onCreateViewHolder must map each item class to the same holder, or the cast throws
     * ClassCastException.
     */
    override fun onBindViewHolder(holder: MenuViewHolder, position: Int) {
        when (holder) {
            is PlaceholderViewHolder -> holder.bindPlaceholder()
            is ProductViewHolder -> {
                val item = items[position] as DisplayCategoryProductItem
                // Compared with itemCount, so only the final row of the whole list is flagged, not
                // the last row of each section.
                val isLast = position == itemCount - 1
                itemBinder.bindProduct(
                    item,
                    holder,
                    isLast,
                    clickListener,
                    addToBasketListener as (DisplayCategoryProductItem) -> Unit,
                )
            }
            is BasketViewHolder -> {
                // Basket rows use isLastInSection instead, which inspects the following row.
                itemBinder.bindBasketItem(items[position] as DisplayCategoryBasketItem, holder, isLastInSection(position), clickListener)
            }
            is GroceryGridViewHolder -> {
                val item = items[position] as GroceryItem.DisplayGroceryGridProductItem
                groceryGridProductBinder.bindGridProduct(item, holder, clickListener, addToBasketListener)
            }
            is GroceryListViewHolder -> {
                val item = items[position] as GroceryItem.DisplayGroceryListProductItem
                val isLast = position == itemCount - 1
                groceryListProductBinder.bindListProduct(item, holder, clickListener, addToBasketListener, isLast)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MenuViewHolder {
        val inflater = parent.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

        // Any view type other than the five constants throws UnknownViewHolderException.
        return when (viewType) {
            PRODUCT -> {
                // The flag is read when a holder is created, not when it is bound, so holders that
                // already exist keep their layout after the flag changes until RecyclerView
                // creates new ones.
                val layout = if (menuCardPriceBelowTitleFeature.isEnabled()) {
                    R.layout.item_global_product
                } else {
                    R.layout.item_global_product_price_bottom
                }
                // attachToRoot is false because RecyclerView attaches holder views itself.
                ProductViewHolder(inflater.inflate(layout, parent, false), imageLoader, restaurantId, iconographyFormatFactory)
            }
            BASKET -> {
                val layout = if (menuOneAppQuickAddFeature.isEnabled()) {
                    R.layout.item_global_product_in_basket_with_quantity_right
                } else {
                    R.layout.item_global_product_in_basket_with_quantity_left
                }
                BasketViewHolder(inflater.inflate(layout, parent, false))
            }
            GROCERY_GRID_ITEM -> GroceryGridViewHolder(inflater.inflate(R.layout.item_grocery_product_grid, parent, false), imageLoader, restaurantId, iconographyFormatFactory)

            GROCERY_LIST_ITEM -> GroceryListViewHolder(inflater.inflate(R.layout.item_grocery_product_list, parent, false), imageLoader, restaurantId, iconographyFormatFactory)

            PLACEHOLDER -> {
                val layout = if (gridLayoutEnabled) {
                    R.layout.item_menu_grid_search_placeholder
                } else {
                    R.layout.item_menu_search_placeholder
                }
                PlaceholderViewHolder(inflater.inflate(layout, parent, false))
            }
            else -> throw UnknownViewHolderException
        }
    }

    /**
     * Clearing placeholder mode here means the next layout pass reads the new list;
     * notifyDataSetChanged rebinds every visible row because no per-item change set is computed.
     */
    fun setItems(items: List<DisplayItem>) {
        this.items = items
        placeholderMode = false
        notifyDataSetChanged()
    }

    /**
     * The old items stay stored and reappear only on the next setItems call, the only place that
     * clears placeholderMode.
     */
    fun showPlaceholders() {
        placeholderMode = true
        notifyDataSetChanged()
    }

    companion object {
        const val PLACEHOLDER_COUNT = 8

        /**
         * View-type ids shared by getItemViewType and onCreateViewHolder; they must stay distinct,
         * or an item would reach the wrong holder and fail its cast.
         */
        private const val PRODUCT = 1
        private const val BASKET = 2
        private const val PLACEHOLDER = 3
        private const val GROCERY_GRID_ITEM = 4
        private const val GROCERY_LIST_ITEM = 5
    }
}
