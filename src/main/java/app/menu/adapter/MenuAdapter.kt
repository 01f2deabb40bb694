/*
 * Drives the restaurant menu list. Each MenuRow is mapped to a view type, a matching holder is
 * inflated, and binding is handed to the injected binder and presenter objects together with the
 * click callbacks from the constructor. submitHeader shows a header followed by placeholder rows,
 * and updateMenu later replaces them with rows built from a DisplayMenu, which ListAdapter diffs
 * with MenuItemDiffCallback. updateMenu has to run before any image-category holder is created,
 * because that holder reads restaurantId. Showcase rows can take a DishShowcasePayload that swaps
 * their dishes in place instead of doing a full rebind.
 */
package app.menu.adapter

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.basket.display.DisplayMenu
import app.format.PriceFormatter
import app.menu.display.CategoryBinder
import app.menu.display.CategoryPresenter
import app.menu.display.DishItemBinder
import app.menu.display.DishListPresenter
import app.menu.display.HeaderDataBinder
import app.menu.features.MenuOneAppQuickAddHighlightsFlag
import app.menu.model.ServiceType
import app.routing.EventLogger
import app.ui.binding.ItemIgnoreBinding
import app.ui.binding.ItemLandingPageHeaderBinding
import com.renvalio.analytics.carousel.TrackingLinearLayoutManager
import com.renvalio.menu.model.DisplayCategory
import com.renvalio.menu.model.DisplayDishItem
import com.renvalio.menu.ui.adapter.UnknownViewHolderException
import crashlog.CrashLogger
import viewholder.CategoryViewHolder
import viewholder.DishShowcaseContainerViewHolder
import viewholder.FooterViewHolder
import viewholder.HeaderViewHolder
import viewholder.IgnoreViewHolder
import holders.ImageCategoryViewHolder
import holders.PlaceholderViewHolder
import iconography.IconographyFormatFactory
import images.ImageLoader
import kotlinx.coroutines.CoroutineScope
import layouts.LayoutResources
import menulog.MenuLogger
import tellenia.GoldStampCardDetails
import tracking.EventTracker

internal class MenuAdapter(
    private val reviewsClickListener: () -> Unit,
    private val allergensClickListener: (String, String) -> Unit,
    private val searchClickListener: () -> Unit,
    private val footerClickListener: (view: View) -> Unit,
    private val categoryClickListener: (category: DisplayCategory) -> Unit,
    private val dishClickListener: (dish: DisplayDishItem, position: Int) -> Unit,
    private val stampCardInfoClickListener: (GoldStampCardDetails.GoldStampCardInfo) -> Unit,
    private val stampCardDetailsClickListener: (GoldStampCardDetails) -> Unit,
    private val deliveryFeesClickListener: () -> Unit,
    private val serviceSwitchClickListener: (ServiceType) -> Unit,
    private val addedFeeClickListener: () -> Unit,
    private val valviVanClickListener: () -> Unit,
    private val trackDishShowcaseIsVisibleAfterAppBarScroll: (TrackingLinearLayoutManager) -> Unit,
    private val trackDishShowcaseIsVisibleAfterNestedScrollViewScroll: (TrackingLinearLayoutManager) -> Unit,
    private val addHighlightToBasketListener: (DisplayDishItem) -> Unit,

    private val headerBinder: HeaderDataBinder,
    private val dishShowcaseBinder: DishListPresenter,
    private val dishBinder: DishItemBinder,
    private val categoryBinder: CategoryBinder,
    private val imageCategoryBinder: CategoryPresenter,
    private val imageLoader: ImageLoader,
    private val moneyFormatter: PriceFormatter,
    private val eventLogger: EventLogger,
    private val eventTracker: EventTracker,
    private val crashLogger: CrashLogger,
    private val coroutineScope: CoroutineScope,
    private val menuLogger: MenuLogger,
    private val menuOneAppQuickAddHighlightsFeature: MenuOneAppQuickAddHighlightsFlag,
    private val iconographyFormatFactory: IconographyFormatFactory
) : ListAdapter<MenuRow, RecyclerView.ViewHolder>(MenuItemDiffCallback()) {

    // View-type ids returned by getItemViewType and matched in onCreateViewHolder. They only need
    // to differ from each other.
    companion object {
        private const val DishesCategory = 0
        private const val EmptyCategory = 1
        private const val Placeholder = 2
        private const val ImageCategory = 3
        private const val DishShowcase = 4
        private const val Header = 5
        private const val Ignore = 6
    }

    // Category and image-category rows whose id is "highlights" get the Ignore type, so they are
    // shown with an IgnoreViewHolder that onBindViewHolder leaves unbound. Any MenuRow subtype not
    // listed also maps to Ignore. For example, a CategoryRow with id "mains" maps to
    // DishesCategory (0), and the same row with id "highlights" maps to Ignore (6).
    override fun getItemViewType(position: Int): Int {
        return when (val row = getItem(position)) {
            is MenuRow.HeaderRow -> Header
            is MenuRow.DishShowcaseRow -> DishShowcase
            is MenuRow.CategoryRow -> when (row.category.id) {
                "highlights" -> Ignore
                else -> DishesCategory
            }
            is MenuRow.ImageCategoryRow -> when (row.category.id) {
                "highlights" -> Ignore
                else -> ImageCategory
            }
            is MenuRow.EmptyRow -> EmptyCategory
            is MenuRow.PlaceholderRow -> Placeholder
            else -> Ignore
        }
    }

    // Written only in updateMenu and read when an ImageCategoryViewHolder is created. Because it
    // is lateinit, reading it before updateMenu has run throws
    // UninitializedPropertyAccessException.
    private lateinit var restaurantId: String

    // Submits one HeaderRow plus five PlaceholderRow entries, six rows in all, so the list has
    // loading slots. A later updateMenu submission is diffed against these rows and replaces them.
    fun submitHeader(intent: Intent) {
        val headerRow: List<MenuRow> = listOf(MenuRow.HeaderRow(intent = intent)) + List(5) {
            MenuRow.PlaceholderRow
        }
        submitList(headerRow)
    }

    // The restaurant id is stored before the new list is submitted, so image-category holders
    // created while that list is laid out can read it. The header row is built into the same list
    // by createMenuItemsWithHeader.
    fun updateMenu(showBugBashUX: Boolean, displayMenu: DisplayMenu, intent: Intent) {
        restaurantId = displayMenu.restaurantId
        val items = createMenuItemsWithHeader(
            displayMenu,
            intent,
            showBugBashUX
        )
        submitList(items)
    }

    // Each of the seven view-type constants has its own branch. Any other value throws
    // UnknownViewHolderException.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            Ignore -> {
                val binding =
                    ItemIgnoreBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                IgnoreViewHolder(binding)
            }

            DishShowcase -> DishShowcaseContainerViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    LayoutResources.item_dish_showcase_container,
                    parent,
                    false
                ),
                dishShowcaseBinder,
                dishBinder,
                imageLoader,
                eventLogger,
                eventTracker,
                crashLogger,
                iconographyFormatFactory,
            )

            DishesCategory -> CategoryViewHolder(
                itemView = LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.item_category, parent, false)
            )

            // restaurantId is passed in when the holder is created, so a recycled
            // ImageCategoryViewHolder keeps the id that was current at that moment.
            ImageCategory -> ImageCategoryViewHolder(
                containerView = LayoutInflater.from(parent.context).inflate(
                    LayoutResources.item_image_category,
                    parent,
                    false
                ),
                restaurantId,
                imageLoader
            )

            // Empty rows use the footer layout. Its button listener is attached on each bind, not
            // here.
            EmptyCategory -> FooterViewHolder(
                itemView = LayoutInflater.from(parent.context).inflate(
                    LayoutResources.item_category_alcohol_footer,
                    parent,
                    false
                )
            )

            Placeholder -> PlaceholderViewHolder(
                itemView = LayoutInflater.from(parent.context)
                    .inflate(LayoutResources.item_category_placeholder, parent, false)
            )

            Header -> HeaderViewHolder(
                ItemLandingPageHeaderBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                ),
                moneyFormatter,
                eventLogger,
                coroutineScope,
                menuLogger
            )

            else -> throw UnknownViewHolderException
        }
    }

    // Dispatches on the holder's class rather than on the view type. An IgnoreViewHolder matches
    // no branch and is left as inflated.
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is PlaceholderViewHolder) {
            holder.bind()
        } else if (holder is CategoryViewHolder) {
            // The first CategoryRow is found by scanning currentList on every bind. The comparison
            // below uses equality of the DisplayCategory values, not positions.
            val firstCategory: MenuRow? = this.currentList
                .firstOrNull { it is MenuRow.CategoryRow }

            // The first argument tells whether this row holds the first category of the list
            categoryBinder.bind(
                (getItem(position) as MenuRow.CategoryRow).category ==
                    (firstCategory as? MenuRow.CategoryRow)?.category,
                category = (getItem(position) as MenuRow.CategoryRow).category,
                categoryClickListener,
                holder
            )
        } else if (holder is FooterViewHolder) {
            // The listener is set on every bind, so a recycled footer always carries
            // footerClickListener.
            holder.setOnButtonClickListener(footerClickListener)
        } else if (holder is ImageCategoryViewHolder) {
            // Image categories are bound through resolveCategoryOfferText, with the row's category
            // and the same click listener used for text categories.
            imageCategoryBinder.resolveCategoryOfferText(
                (getItem(position) as MenuRow.ImageCategoryRow).category,
                categoryClickListener,
                holder
            )
        } else if (holder is DishShowcaseContainerViewHolder) {
            // The cast relies on getItemViewType having given DishShowcaseRow items the
            // DishShowcase type, which creates this holder.
            val dishShowcaseRow = getItem(position) as MenuRow.DishShowcaseRow
            holder.bindDishShowcase(
                dishShowcaseRow.dishItems,
                dishClickListener,
                addHighlightToBasketListener,
                menuOneAppQuickAddHighlightsFeature,
                trackDishShowcaseIsVisibleAfterAppBarScroll,
                trackDishShowcaseIsVisibleAfterNestedScrollViewScroll
            )
        } else if (holder is HeaderViewHolder) {
            // The intent and displayMenu both come from the row, so the header from submitHeader
            // and the one built by updateMenu bind through the same call.
            val headerRow = getItem(position) as MenuRow.HeaderRow
            headerBinder.bindHeader(
                intent = headerRow.intent,
                headerRow.displayMenu,
                reviewsClickListener,
                allergensClickListener,
                searchClickListener,
                stampCardInfoClickListener,
                stampCardDetailsClickListener,
                deliveryFeesClickListener,
                serviceSwitchClickListener,
                addedFeeClickListener,
                valviVanClickListener,
                holder = holder
            )
        }
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Only the last (newest) payload is checked. A DishShowcasePayload replaces the showcase's dishes
        // without a full rebind, and the holder is cast on the assumption that only showcase rows
        // produce this payload. Any other or empty payload falls through to the full bind.
        if (payloads.lastOrNull() is DishShowcasePayload) {
            (holder as DishShowcaseContainerViewHolder).updateDishes(
                (payloads.lastOrNull() as DishShowcasePayload).dishItems
            )
        } else {
            // The default RecyclerView implementation forwards to the two-argument
            // onBindViewHolder above, so a missing or unknown payload gets a full bind.
            super.onBindViewHolder(holder, position, payloads)
        }
    }

}
