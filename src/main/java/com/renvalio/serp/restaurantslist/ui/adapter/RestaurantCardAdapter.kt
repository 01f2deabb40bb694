/*
 * Feeds a RecyclerView of restaurant results. updateList splits restaurants into open and preorder
 * groups, inserts an optional promo banner and section headers, and hands the merged list to
 * ListAdapter, which diffs it with RestaurantCardDiffItemCallback. The placeholdersShown flag
 * overrides that list: while it is set, the adapter reports a fixed number of placeholder rows and
 * reads no items. showRestaurantPlaceholders and updateList flip the flag and report the matching
 * inserted or removed range themselves, around submitList. Binding routes each holder to its
 * binder, and a header whose text alone changed is rebound from a payload.
 */
package com.renvalio.serp.restaurantslist.ui.adapter

import android.content.Context
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import arrow.core.Option
import arrow.core.none
import arrow.core.some

import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.campaigns.CheekyTuesdayFeatureHelper
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler
import com.renvalio.serp.otherfilters.model.GlobalFilter
import com.renvalio.serp.restaurantslist.ui.RestaurantSelectedListener
import com.renvalio.serp.restaurantslist.ui.adapter.binder.CheekyTuesdayBannerBinder
import com.renvalio.serp.restaurantslist.ui.adapter.binder.RestaurantCardBinder
import com.renvalio.serp.restaurantslist.ui.adapter.binder.SectionHeaderBinder
import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.CheekyTuesdayBannerViewHolder
import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.RestaurantCardViewHolder
import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.RestaurantPlaceholderViewHolder
import com.renvalio.serp.restaurantslist.ui.adapter.viewholder.SectionHeaderViewHolder
import com.renvalio.serp.screen.model.models.displaydata.CHEEKY_TUESDAY_BANNER_VIEW_TYPE_ID
import com.renvalio.serp.screen.model.models.displaydata.CheekyTuesdayBanner
import com.renvalio.serp.screen.model.models.displaydata.DisplayRestaurant
import com.renvalio.serp.screen.model.models.displaydata.RESTAURANT_VIEW_TYPE_ID
import com.renvalio.serp.screen.model.models.displaydata.RestaurantListViewType
import com.renvalio.serp.screen.model.models.displaydata.SECTION_HEADER_VIEW_TYPE_ID
import com.renvalio.serp.screen.model.models.displaydata.SectionHeader
import com.renvalio.serp.screen.ui.event.GlobalFilterChanged
import com.renvalio.serp.screen.ui.event.RestaurantImpressionEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.utilities.formatting.DistanceFormatter
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.SpannableBuilder
import com.squareup.picasso.Picasso

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * Picasso goes to both restaurant card and banner holders, while the formatters, image loader,
 * resources and selection listener go only to restaurant card holders; the two feature helpers
 * decide which banner and headers updateList inserts.
 */
@ExperimentalCoroutinesApi
@FlowPreview
class RestaurantCardAdapter(
    private val picasso: Picasso,
    private val moneyFormatter: MoneyFormatter,
    private val distanceFormatter: DistanceFormatter,
    private val restaurantCardBinder: RestaurantCardBinder,
    private val sectionHeaderBinder: SectionHeaderBinder,
    private val cheekyTuesdayBannerBinder: CheekyTuesdayBannerBinder,
    private val inflater: LayoutInflater,
    private val selectionListener: RestaurantSelectedListener,
    private val imageLoader: ImageLoader,
    private val serpViewModel: SerpViewModel,
    private val cheekyTuesdayFeatureHelper: CheekyTuesdayFeatureHelper,
    private val dishSearchFeatureHandler: DishSearchFeatureHandler
) : ListAdapter<RestaurantListViewType, RecyclerView.ViewHolder>(RestaurantCardDiffItemCallback()) {

    /**
     * When true, the item count, view types and getRestaurantListItem ignore the submitted list;
     * it starts false, so a first submitted list shows directly.
     */
    private var placeholdersShown = false

    /**
     * The banner shows only when the campaign helper allows it and the special offers filter is
     * neither selected now nor reported as used before.
     */
    private fun shouldShowCheekyTuesdayBanner(
        specialOffersFilterIsCurrentlySelected: Boolean,
        specialOffersFilterHasBeenUsed: Boolean
    ): Boolean {
        return cheekyTuesdayFeatureHelper.shouldShowSerpPromoBanner() &&
            !specialOffersFilterIsCurrentlySelected &&
            !specialOffersFilterHasBeenUsed
    }

    /**
     * The promo header replaces the normal open header only while the special offers filter is
     * selected and the helper allows promo text.
     */
    private fun shouldShowPromoText(specialOffersFilterIsCurrentlySelected: Boolean): Boolean {
        return cheekyTuesdayFeatureHelper.shouldShowSerpPromoText() && specialOffersFilterIsCurrentlySelected
    }

    /**
     * Returns how many items it inserted (0 or 1) so the caller can shift later insertion points;
     * with no open restaurants, no header is added even when the filter is selected.
     */
    private fun addOpenOrCheekyHeader(
        context: Context,
        openRestaurantsCount: Int,
        list: MutableList<RestaurantListViewType>,
        dishSearchFeatureEnabled: Boolean,
        userQuerySearchValue: String,
        index: Int,
        specialOffersFilterIsCurrentlySelected: Boolean
    ): Int {
        if (openRestaurantsCount > 0) {
            val headerItem = if (shouldShowPromoText(specialOffersFilterIsCurrentlySelected)) {
                createCheekyTuesdayHeader(context, openRestaurantsCount)
            } else {
                createOpenRestaurantsHeader(context, openRestaurantsCount, dishSearchFeatureEnabled, userQuerySearchValue)
            }
            list.add(index, headerItem)
            return 1
        }
        return 0
    }

    /**
     * A header is added only when some restaurants are not open, and it takes a grey background
     * where the open header uses white; it is the last insertion, so it returns no count.
     */
    private fun addPreorderRestaurantsHeader(
        context: Context,
        preorderRestaurantsCount: Int,
        list: MutableList<RestaurantListViewType>,
        dishSearchFeatureEnabled: Boolean,
        index: Int
    ) {
        if (preorderRestaurantsCount > 0) {
            val header = dishSearchFeatureHandler.getPreorderRestaurantsSectionHeader(context.resources, preorderRestaurantsCount, dishSearchFeatureEnabled)
            val headerBackgroundColor = ContextCompat.getColor(context, R.color.grey_300)
            list.add(index, SectionHeader(header, headerBackgroundColor))
        }
    }

    /**
     * The banner always goes to position 0, ahead of the open header, and needs at least one open
     * restaurant; returning 1 pushes the open header to position 1.
     */
    private fun addCheekyTuesdayBanner(
        openRestaurantsCount: Int,
        list: MutableList<RestaurantListViewType>,
        specialOffersFilterIsCurrentlySelected: Boolean,
        specialOffersFilterHasBeenUsed: Boolean
    ): Int {
        if (openRestaurantsCount != 0 && shouldShowCheekyTuesdayBanner(specialOffersFilterIsCurrentlySelected, specialOffersFilterHasBeenUsed)) {
            list.add(0, CheekyTuesdayBanner)
            return 1
        }
        return 0
    }

    /**
     * In placeholder mode, every row gets view type 2 without reading the list, which is empty at
     * that point after showRestaurantPlaceholders.
     */
    override fun getItemViewType(position: Int): Int {
        return when {
            placeholdersShown -> 2
            else -> getItem(position).viewTypeId
        }
    }

    /**
     * While placeholders are shown, the count is fixed at NUMBER_OF_PLACEHOLDERS_ITEMS_TO_SHOW
     * whatever the submitted list holds, so positions never index into it.
     */
    override fun getItemCount(): Int {
        return when {
            placeholdersShown -> NUMBER_OF_PLACEHOLDERS_ITEMS_TO_SHOW
            else -> super.getItemCount()
        }
    }

    /**
     * Gives none in placeholder mode, so callers cannot read a position that no real item backs.
     */
    fun getRestaurantListItem(position: Int): Option<RestaurantListViewType> =
        if (placeholdersShown) {
            none<RestaurantListViewType>()
        } else {
            getItem(position).some()
        }

    fun getShowRestaurantPlaceholders(): Boolean = placeholdersShown

    // view types: 0 restaurant card, 1 section header, 2 placeholder, 3 cheeky tuesday banner
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any view type without a branch here throws, so a new RestaurantListViewType needs one.
        // The banner is inflated from the parent's context rather than the injected inflater.
        return when (viewType) {
            RESTAURANT_VIEW_TYPE_ID -> inflater.inflate(R.layout.item_restaurant_card, parent, false).run {
                RestaurantCardViewHolder(
                    this,
                    picasso,
                    selectionListener,
                    moneyFormatter,
                    distanceFormatter,
                    imageLoader,
                    resources
                )
            }
            SECTION_HEADER_VIEW_TYPE_ID -> SectionHeaderViewHolder(
                inflater.inflate(R.layout.item_section_header, parent, false)
            )
            2 -> RestaurantPlaceholderViewHolder(
                inflater.inflate(R.layout.item_restaurant_card_placeholder, parent, false)
            )
            CHEEKY_TUESDAY_BANNER_VIEW_TYPE_ID -> CheekyTuesdayBannerViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_cheeky_tuesday_banner, parent, false),
                picasso
            )
            else -> throw Exception("${RestaurantCardAdapter::class.simpleName}: Unknown list item type")
        }
    }

    /**
     * A non-empty payload list comes from the diff callback's getChangePayload, which yields
     * payloads only for section headers. Only the first payload is read, and other holder types
     * ignore it, keeping their earlier binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val message = payloads[0] as CharSequence
            if (holder is SectionHeaderViewHolder) {
                holder.setMessage(message)
            }
        }
    }

    /**
     * Each holder casts the item at position to its own model, which holds while viewTypeId and
     * onCreateViewHolder agree; placeholder rows read no item and only start their shimmer.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when (holder) {
            is RestaurantCardViewHolder -> bindRestaurantCard(getItem(position) as DisplayRestaurant, holder)
            is SectionHeaderViewHolder -> sectionHeaderBinder.bind(getItem(position) as SectionHeader, holder)
            is CheekyTuesdayBannerViewHolder -> cheekyTuesdayBannerBinder.bind(holder)
            is RestaurantPlaceholderViewHolder -> holder.startPlaceholderShimmerAnimation()
        }
    }

    /**
     * Widened to public so code outside the adapter can read items; ListAdapter declares it
     * protected.
     */
    public override fun getItem(position: Int): RestaurantListViewType = super.getItem(position)

    private fun bindRestaurantCard(restaurant: DisplayRestaurant, holder: RestaurantCardViewHolder) {
        // An impression is dispatched on every bind, so a restaurant that scrolls back into view
        // reports again with its current adapter position.
        serpViewModel.dispatchUiEvent(RestaurantImpressionEvent(restaurant.id, holder.adapterPosition))
        restaurantCardBinder.bind(restaurant, holder, dishSearchFeatureHandler)
    }

    /**
     * The header text comes from the dish search handler, which receives the count, the query and
     * whether dish search is on.
     */
    private fun createOpenRestaurantsHeader(context: Context, openRestaurantsCount: Int, dishSearchFeatureEnabled: Boolean, userQuerySearchValue: String): SectionHeader {
        val openRestaurantsSectionHeader = dishSearchFeatureHandler.getOpenRestaurantsSectionHeader(context.resources, openRestaurantsCount, userQuerySearchValue, dishSearchFeatureEnabled)
        val headerBackgroundColor = ContextCompat.getColor(context, R.color.white)
        return SectionHeader(openRestaurantsSectionHeader, headerBackgroundColor)
    }

    private fun createCheekyTuesdayHeader(context: Context, openRestaurantsCount: Int): SectionHeader {
        // The count both selects the plural form and fills the format argument; for example, 3
        // open restaurants use the plural form for 3 and show 3.
        val text = context.resources.getQuantityString(R.plurals.restaurant_section_cheeky_tuesday_campaign, openRestaurantsCount, openRestaurantsCount)
        val messageWithRemoveFilterOption = buildRemoveFiltersMessage(text, context)
        val headerBackgroundColor = ContextCompat.getColor(context, R.color.white)
        return SectionHeader(messageWithRemoveFilterOption, headerBackgroundColor)
    }

    /**
     * Appends a tappable remove-filters label after a space. Tapping it dispatches a
     * GlobalFilterChanged event with GlobalFilter.NONE through the view model, and the underline
     * that a ClickableSpan draws by default is turned off.
     */
    private fun buildRemoveFiltersMessage(text: String, context: Context): CharSequence {
        return SpannableBuilder()
            .append(text)
            .append(" ")
            .append(
                context.getString(R.string.restaurant_section_remove_filters),
                object : ClickableSpan() {
                    override fun onClick(view: View) {
                        serpViewModel.dispatchUiEvent(GlobalFilterChanged(true, GlobalFilter.NONE))
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = false
                    }
                }
            ).build()
    }

    fun showRestaurantPlaceholders() {
        // Emptying the list at once reports its restaurants removed before the placeholders are
        // reported inserted, and keeps stale restaurants from being looked up while the
        // placeholder count is in force.
        submitList(null)
        // The guard stops repeated calls from reporting another insert of rows the RecyclerView
        // already counts.
        if (!placeholdersShown) {
            placeholdersShown = true
            notifyItemRangeInserted(0, NUMBER_OF_PLACEHOLDERS_ITEMS_TO_SHOW)
        }
    }

    fun updateList(
        restaurants: List<DisplayRestaurant>,
        dishSearchActivated: Boolean,
        dishSearchQuery: String,
        specialOffersFilterIsCurrentlySelected: Boolean,
        specialOffersFilterHasBeenUsed: Boolean,
        context: Context
    ) {
        // This is cleared, and the placeholders reported removed, before submitList, so counts and
        // view types come from the new list again.
        if (placeholdersShown) {
            placeholdersShown = false
            notifyItemRangeRemoved(0, NUMBER_OF_PLACEHOLDERS_ITEMS_TO_SHOW)
        }
        // A restaurant counts as open if it takes delivery or collection orders; the rest form the
        // preorder group. Headers are placed by position, which assumes the open restaurants come
        // first in the incoming list.
        val openRestaurantsCount = restaurants.count { restaurant -> restaurant.isOpenForDelivery || restaurant.isOpenForCollection }
        val preorderRestaurantsCount = restaurants.size - openRestaurantsCount

        // Copied as the wider item type so the banner and headers can be inserted among
        // restaurants.
        val list = restaurants.toMutableList<RestaurantListViewType>()
        var index = 0
        // index tracks where the next header goes as items are inserted ahead of it
        index += addCheekyTuesdayBanner(openRestaurantsCount, list, specialOffersFilterIsCurrentlySelected, specialOffersFilterHasBeenUsed)
        index += addOpenOrCheekyHeader(context, openRestaurantsCount, list, dishSearchActivated, dishSearchQuery, index, specialOffersFilterIsCurrentlySelected)
        // Example with the banner shown and 4 of 6 restaurants open: the banner goes to 0 and the
        // header to 1, leaving index at 2. Adding 4 makes index 6, so the preorder header lands at
        // 6, ahead of the last 2 restaurants.
        index += openRestaurantsCount
        addPreorderRestaurantsHeader(context, preorderRestaurantsCount, list, dishSearchActivated, index)

        // ListAdapter diffs this against its current list; after showRestaurantPlaceholders that
        // list is null, so every item is reported inserted.
        submitList(list)
    }

    companion object {
        /**
         * Used both as the placeholder item count and as the range reported inserted and removed,
         * so those always match.
         */
        private const val NUMBER_OF_PLACEHOLDERS_ITEMS_TO_SHOW = 10
    }
}
