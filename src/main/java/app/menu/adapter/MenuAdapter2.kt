/*
 * Adapts a list of MenuRow values into the menu screen's RecyclerView rows: category headers,
 * products, basket items, a dish showcase carousel and a footer. getItemViewType maps each row to
 * one of six view-type constants, and onCreateViewHolder builds the matching holder, with some
 * layouts picked by feature flags. onBindViewHolder casts the row at each position and hands it,
 * with the constructor's listeners, to the binders or to the holder itself. Lists should arrive
 * through submitItemsForRestaurant, because product holders read restaurantId when they are
 * created; MenuItemDiffCallback drives diffing, and a DishShowcasePayload refreshes a showcase
 * without a full rebind.
 */
package app.menu.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.analytics.EventTracker
import app.crash.CrashLogger
import app.iconography.IconographyFormatFactory
import app.images.ImageLoader
import app.menu.display.DishItemBinder
import app.menu.display.DishListPresenter
import app.menu.display.DisplayItems
import app.menu.display2.CategoryOfferFormatter
import app.menu.features.MenuCardPriceBelowTitleFlag
import app.menu.features.MenuOneAppQuickAddFlag
import app.menu.features.MenuOneAppQuickAddHighlightsFlag
import app.menu.product.ProductViewHolders.BasketViewHolder
import app.menu.product.ProductViewHolders.ProductViewHolder
import app.menu.resources.LayoutResources
import viewholder.CategoryHeaderViewHolder
import viewholder.DishShowcaseContainerViewHolder
import viewholder.FooterViewHolder
import viewholder.IgnoreViewHolder
import app.routing.EventLogger
import app.ui.binding.ItemIgnoreBinding
import com.renvalio.analytics.carousel.TrackingLinearLayoutManager
import com.renvalio.menu.model.DisplayCategoryProductItem
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.model.DisplayItem
import com.renvalio.menu.ui.adapter.UnknownViewHolderException

internal class MenuAdapter2(
    private val footerClickListener: (View) -> Unit,
    private val onDisplayItemClickListener: (DisplayItem) -> Unit,
    private val dishClickListener: (DisplayDishItem, Int) -> Unit,
    private val trackDishShowcaseIsVisibleAfterAppBarScroll: (TrackingLinearLayoutManager) -> Unit,
    private val trackDishShowcaseIsVisibleAfterNestedScrollViewScroll: (TrackingLinearLayoutManager) -> Unit,
    private val addToBasketListener: (DisplayCategoryProductItem) -> Unit,
    private val addHighlightToBasketListener: (DisplayDishItem) -> Unit,
    private val imageLoader: ImageLoader,
    private val resolveCategoryOfferText: CategoryOfferFormatter,
    private val dishShowcaseBinder: DishListPresenter,
    private val dishBinder: DishItemBinder,
    private val itemBinder: DisplayItems,
    private val eventLogger: EventLogger,
    private val eventTracker: EventTracker,
    private val crashLogger: CrashLogger,
    private val iconographyFormatFactory: IconographyFormatFactory,
    private val menuOneAppQuickAddFeature: MenuOneAppQuickAddFlag,
    private val menuOneAppQuickAddHighlightsFeature: MenuOneAppQuickAddHighlightsFlag,
    private val wideMode: Boolean,
    private val menuCardPriceBelowTitleFeature: MenuCardPriceBelowTitleFlag,
) : ListAdapter<MenuRow, RecyclerView.ViewHolder>(MenuItemDiffCallback()) {

    /**
     * The values only need to be distinct, since getItemViewType returns them and
     * onCreateViewHolder switches on them; a new row kind needs a constant and a branch in both
     * places.
     */
    private companion object {
        const val VIEW_TYPE_CATEGORY = 0
        const val VIEW_TYPE_FOOTER = 1
        const val VIEW_TYPE_PRODUCT = 2
        const val VIEW_TYPE_BASKET_ITEM = 3
        const val VIEW_TYPE_DISH_SHOWCASE = 4
        const val VIEW_TYPE_IGNORE = 5
    }

    /**
     * Has no default value, so creating a product holder before submitItemsForRestaurant has run
     * throws UninitializedPropertyAccessException; each product holder keeps the value it was
     * given at creation, even after a later call changes this field.
     */
    private lateinit var restaurantId: String

    /**
     * A category whose id is "highlights" gets VIEW_TYPE_IGNORE instead of a header, and any row
     * type not matched here also becomes IGNORE, which is created as an IgnoreViewHolder and is
     * not bound.
     */
    override fun getItemViewType(position: Int) = when (getItem(position)) {
        is MenuRow.CategoryRow -> if ((getItem(position) as MenuRow.CategoryRow).category.id != "highlights") {
            VIEW_TYPE_CATEGORY
        } else {
            VIEW_TYPE_IGNORE
        }
        is MenuRow.EmptyRow -> VIEW_TYPE_FOOTER
        is MenuRow.ProductRow -> VIEW_TYPE_PRODUCT
        is MenuRow.BasketRow -> VIEW_TYPE_BASKET_ITEM
        is MenuRow.DishShowcaseRow -> VIEW_TYPE_DISH_SHOWCASE
        else -> VIEW_TYPE_IGNORE
    }

    /**
     * The id is set before submitList so that holders created for the new list already see it;
     * submitList then diffs the new list against the current one.
     */
    fun submitItemsForRestaurant(restaurantId: String, list: List<MenuRow>) {
        this.restaurantId = restaurantId
        submitList(list)
    }

    /**
     * Dispatches on the holder's class rather than on the view type, and each branch casts getItem
     * to the row kind that getItemViewType paired with that holder. IgnoreViewHolder matches no
     * branch and stays unbound, and the footer only gets its click listener because EmptyRow
     * carries no data.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, itemPosition: Int) {
        when (holder) {
            is FooterViewHolder -> holder.setOnButtonClickListener(
                footerClickListener
            )
            is ProductViewHolder -> itemBinder.bindProduct(
                (getItem(itemPosition) as MenuRow.ProductRow).product,
                holder,
                onItemClickListener = onDisplayItemClickListener,
                addToBasketListener = addToBasketListener
            )
            is BasketViewHolder -> itemBinder.bindBasketItem(
                (getItem(itemPosition) as MenuRow.BasketRow).basketItem,
                holder,
                isEndOfBasketGroup(itemPosition),
                onDisplayItemClickListener
            )
            is CategoryHeaderViewHolder -> {
                // The flag is true only when the row just before this header is a DishShowcaseRow
                // and the row before that is a CategoryRow with an equal category. For example,
                // the last header in [Category A, Showcase, Category A] passes.
                val previousRow = currentList.getOrNull(itemPosition - 2)
                // Both neighbour lookups use getOrNull, so a header at position 0 or 1 reads null
                // for the missing rows and gets false instead of an index error.
                val currentRow = getItem(itemPosition) as MenuRow.CategoryRow
                val currentCategory = currentRow.category
                val previousRowIsDishShowcase = currentList.getOrNull(itemPosition - 1) is MenuRow.DishShowcaseRow
                val previousCategoryIsTheSame = previousRowIsDishShowcase && previousRow is MenuRow.CategoryRow && previousRow.category == currentCategory
                (holder).bind(currentCategory, resolveCategoryOfferText, previousCategoryIsTheSame, wideMode)
            }
            is DishShowcaseContainerViewHolder -> {
                // Uses the quick-add highlights flag rather than the plain quick-add flag that
                // picks the basket layouts, and passes along both scroll-tracking callbacks from
                // the constructor.
                holder.bindDishShowcase(
                    dishes = (getItem(itemPosition) as MenuRow.DishShowcaseRow).dishItems,
                    dishClickListener = dishClickListener,
                    addHighlightToBasketListener = addHighlightToBasketListener,
                    menuQuickAddFlag = menuOneAppQuickAddHighlightsFeature,
                    trackDishShowcaseIsVisibleAfterAppBarScroll = trackDishShowcaseIsVisibleAfterAppBarScroll,
                    trackDishShowcaseIsVisibleAfterNestedScrollViewScroll = trackDishShowcaseIsVisibleAfterNestedScrollViewScroll);
            }
        }
    }

    /**
     * Only the six constants that getItemViewType returns reach a real branch; any other viewType
     * throws UnknownViewHolderException.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            VIEW_TYPE_FOOTER -> FooterViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.item_category_alcohol_footer, parent, false)
            )
            VIEW_TYPE_PRODUCT ->
                ProductViewHolder(
                    itemView = inflateView(
                        layoutId = if (menuCardPriceBelowTitleFeature.isEnabled()) LayoutResources.item_global_product else LayoutResources.item_global_product_price_bottom,
                        root = parent
                    ),
                    imageLoader = imageLoader,
                    restaurantId = restaurantId,
                    iconographyFormatFactory = iconographyFormatFactory
                )
            // Category headers are Compose content: the ComposeView is created in code, with no
            // layout inflated.
            VIEW_TYPE_CATEGORY -> {
                val view = ComposeView(parent.context)
                CategoryHeaderViewHolder(view)
            }
            // The showcase holder gets its own binders, image loader and logging dependencies
            // because it binds the nested dish list itself.
            VIEW_TYPE_DISH_SHOWCASE -> DishShowcaseContainerViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.item_dish_showcase_highlights_container, parent, false),
                dishShowcaseBinder,
                dishBinder,
                imageLoader,
                eventLogger,
                eventTracker,
                crashLogger,
                iconographyFormatFactory
            )
            // The flag is read once for each holder created, so a recycled basket holder keeps the
            // quantity-right or quantity-left layout it was built with until it is created anew.
            VIEW_TYPE_BASKET_ITEM -> BasketViewHolder(
                inflateView(
                    layoutId =
                    if (menuOneAppQuickAddFeature.isEnabled()) {
                        LayoutResources.item_global_product_in_basket_with_quantity_right
                    } else {
                        LayoutResources.item_global_product_in_basket_with_quantity_left
                    },
                    root = parent
                )
            )
            // Ignored rows still need a holder, so they get an IgnoreViewHolder, which
            // onBindViewHolder never binds.
            VIEW_TYPE_IGNORE -> IgnoreViewHolder(
                ItemIgnoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            )
            else -> throw UnknownViewHolderException
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the last (newest) payload is examined. A DishShowcasePayload updates the dishes in place,
        // and the cast assumes it is only dispatched for showcase rows. Any other payload, or
        // none, falls back to super, which runs the full bind.
        when (val payload = payloads.lastOrNull()) {
            is DishShowcasePayload -> (holder as DishShowcaseContainerViewHolder).updateDishes(payload.dishes)
            else -> super.onBindViewHolder(holder, position, payloads)
        }
    }

    private fun isLastItemDishShowcase(): Boolean {
        return currentList.last() is MenuRow.DishShowcaseRow
    }

    /**
     * Marks the last row in a run of basket rows so bindBasketItem knows where the run ends. For
     * example, rows [Basket, Basket, Product] give false at 0 and true at 1. A basket row at the
     * final index returns true early, which also keeps the lookup from reading past the end of the
     * list.
     */
    private fun isEndOfBasketGroup(position: Int): Boolean {
        if (position == currentList.size - 1) {
            return true
        }
        return currentList[position + 1] !is MenuRow.BasketRow
    }
}
