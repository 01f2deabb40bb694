/*
 * Feeds a flexbox-laid-out RecyclerView with a cuisine filter list and sends user picks to the
 * SERP view model. setCuisineTypes is the entry point: it keeps the raw list, inserts the
 * "popular" and "others" headers and, when embedded, a filters row at the top, then submits the
 * result for diffing. getItemViewType decides each row's kind from its data, and
 * onCreateViewHolder and onBindViewHolder switch on that kind to build and fill the matching
 * holder. Cuisine holders call back into onItemClick, which turns the row into a
 * SelectedCuisinesChangedEvent.
 */
package com.renvalio.serp.cuisinesfilters.ui.adapter

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexboxLayoutManager
import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.CuisineFiltersDiffItemCallback
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment
import com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder.CuisineFilterListItemViewHolder
import com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder.CuisineHeaderListItemViewHolder
import com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder.FiltersListItemViewHolder
import com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder.TopCuisineFilterListItemViewHolder
import com.renvalio.serp.featureflags.FsaFilterFeature
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.ui.event.SelectedCuisinesChangedEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel
import com.renvalio.serp.screen.viewmodel.exception.UnknownCuisineTypeException
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@ExperimentalCoroutinesApi
@FlowPreview
class CuisineFilterListAdapter(
    private val serpViewModel: SerpViewModel,
    resources: Resources,
    private val refineFragment: RefineFragment,
    private val isThisViewEmbedded: Boolean,
    private val imageLoader: ImageLoader,
    private val fsaFilterFeature: FsaFilterFeature
) : ListAdapter<DisplayCuisineType, RecyclerView.ViewHolder>(CuisineFiltersDiffItemCallback()),
    CuisineFilterListItemClickListener {

    private val allCuisineName = resources.getString(R.string.refine_cuisine_item_name_all)

    private val popularCuisinesHeader =
        resources.getString(R.string.refine_screen_popular_cuisines_header)

    private val othersCuisinesHeader =
        resources.getString(R.string.refine_screen_others_cuisines_header)

    private val topCuisineFlexBasisPercent: Int = resources.getInteger(R.integer.top_cuisine_item_flex_basis_percent)
    /**
     * The raw list last passed to setCuisineTypes, without the header or filters rows;
     * bindTopCuisineItem uses it to find an item's index.
     */
    private var cuisineTypes = emptyList<DisplayCuisineType>()

    init {
        // Stable ids come from getItemId, so every row in one submitted list, including the
        // inserted header and filters rows, needs its own id.
        setHasStableIds(true)
    }

    private fun addFiltersItem(displayCuisineTypes: List<DisplayCuisineType>): List<DisplayCuisineType> {
        val currentList: MutableList<DisplayCuisineType> = displayCuisineTypes.toMutableList()
        if (isThisViewEmbedded) {
            // The filters row goes in at position 0, above any headers; getItemViewType recognises
            // it only by its name.
            currentList.add(0, DisplayCuisineType(-4, VIEW_TYPE_FILTERS_NAME, VIEW_TYPE_FILTERS_NAME, 0, false))
        }
        return currentList
    }

    private fun insertOthersHeader(
        displayCuisineTypes: List<DisplayCuisineType>,
        insertedIndex: Int
    ): List<DisplayCuisineType> {
        val currentList: MutableList<DisplayCuisineType> = displayCuisineTypes.toMutableList()
        // Callers pass an index that already counts the prepended popular header.
        currentList.add(insertedIndex, DisplayCuisineType(-3, othersCuisinesHeader, othersCuisinesHeader, 0, false))
        return currentList
    }

    private fun prependPopularHeader(displayCuisineTypes: List<DisplayCuisineType>): List<DisplayCuisineType> {
        val currentList = mutableListOf<DisplayCuisineType>()
        currentList.add(DisplayCuisineType(-2, popularCuisinesHeader, popularCuisinesHeader, 0, false))
        currentList.addAll(displayCuisineTypes)
        return currentList
    }

    private fun bindCuisineItem(holder: CuisineFilterListItemViewHolder, position: Int, item: DisplayCuisineType) {
        holder.setName(getItemNameAt(position))
        holder.setChecked(item.isSelected)
        applyFlexBasisPercent(holder, 100)
    }

    private fun bindHeaderItem(holder: CuisineHeaderListItemViewHolder, item: DisplayCuisineType) {
        holder.setHeaderTitle(item.name)
        applyFlexBasisPercent(holder, 100)
    }

    private fun bindTopCuisineItem(holder: TopCuisineFilterListItemViewHolder, item: DisplayCuisineType) {
        holder.setName(item.name)
        holder.setChecked(item.isSelected)
        item.seoName?.let {
            // The index comes from cuisineTypes, which has no header or filters rows, so it can
            // differ from the adapter position. The image is set only when seoName is non-null.
            holder.setTopCuisineImage(it, cuisineTypes.indexOf(item))
        }
        applyFlexBasisPercent(holder, topCuisineFlexBasisPercent)
    }

    @Suppress("MagicNumber")
    private fun applyFlexBasisPercent(holder: RecyclerView.ViewHolder, flexBasisPercent: Int) {
        // The cast holds only while the RecyclerView uses a FlexboxLayoutManager.
        val layoutParams = holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
        layoutParams.apply {
            flexGrow = 0f
            flexShrink = 1f
            // Converts a whole percent into a fraction: 100 becomes 1.0, so the row fills the
            // whole line, while a value such as 33 becomes 0.33 and leaves room for about three
            // top cuisines per line.
            this.flexBasisPercent = flexBasisPercent / 100f
            alignSelf = AlignItems.FLEX_START
        }
    }

    private fun getItemNameAt(position: Int) = getItem(position).name

    override fun getItemId(position: Int) = getItem(position).id

    // 0: header, 1: top cuisine, 2: other cuisine, 3: filters row
    override fun getItemViewType(position: Int) = getItem(position).run {
        // Order matters: the filters row is matched by name before the restaurant count is
        // checked, and any row with zero restaurants counts as a header, even if it has a top
        // cuisine priority.
        when {
            name == VIEW_TYPE_FILTERS_NAME -> 3
            numberOfRestaurants == 0 -> 0
            topCuisinePriority != null -> 1
            else -> 2
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        // View type 3 (the filters row) has no branch here, so its holder is never given item
        // data.
        when(holder.itemViewType) {
            0 -> bindHeaderItem(holder as CuisineHeaderListItemViewHolder, item)
            1 -> bindTopCuisineItem(holder as TopCuisineFilterListItemViewHolder, item)
            2 -> bindCuisineItem(holder as CuisineFilterListItemViewHolder, position, item)
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // Only the first payload is read, and it is treated as the new checked state. Headers
            // and the filters row ignore it, and nothing else is rebound.
            val payload = payloads[0] as Boolean
            when(holder.itemViewType) {
                1 -> (holder as TopCuisineFilterListItemViewHolder).setChecked(payload)
                2 -> (holder as CuisineFilterListItemViewHolder).setChecked(payload)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            3 -> {
                val view = inflater.inflate(
                    R.layout.item_filters,
                    parent,
                    false
                )
                FiltersListItemViewHolder(view, refineFragment, serpViewModel, fsaFilterFeature)
            }
            2 -> {
                val view = inflater.inflate(
                    R.layout.item_cuisine_filter,
                    parent,
                    false
                )
                CuisineFilterListItemViewHolder(view, this)
            }
            1 -> {
                val view = inflater.inflate(
                    R.layout.item_top_cuisine_filter,
                    parent,
                    false
                )
                TopCuisineFilterListItemViewHolder(view, this, imageLoader)
            }
            0 -> {
                val view = inflater.inflate(
                    R.layout.item_header,
                    parent,
                    false
                )
                CuisineHeaderListItemViewHolder(view)
            }
            else -> throw UnknownCuisineTypeException()
        }
    }

    override fun onItemClick(cuisineFilterAdapterPosition: Int, selected: Boolean) {
        val item = getItem(cuisineFilterAdapterPosition)
        val selectedFilterName = when (item.name) {
            // The localized "all" entry is sent as an empty name. Any other row sends its own
            // display name.
            allCuisineName -> ""
            else -> item.name
        }
        serpViewModel.dispatchUiEvent(SelectedCuisinesChangedEvent(selectedFilterName, selected))
    }

    fun setCuisineTypes(displayCuisineTypes: List<DisplayCuisineType>) {
        // An empty list is ignored, so the adapter keeps showing whatever it last submitted.
        if (displayCuisineTypes.isEmpty()) return
        cuisineTypes = displayCuisineTypes
        // Top cuisines come first; headers are added only when at least one exists
        val firstOtherTypeIndex = cuisineTypes.indexOfFirst { it.topCuisinePriority == null }
        var currentList: List<DisplayCuisineType> = cuisineTypes.toList()
        if (firstOtherTypeIndex > 0) {
            currentList = prependPopularHeader(currentList)
            if (firstOtherTypeIndex + 1 < currentList.size) {
                currentList = insertOthersHeader(currentList, firstOtherTypeIndex + 1)
            }
        }
        // Without embedding, the list is submitted exactly as built above. With embedding, the
        // filters row is placed first.
        submitList(addFiltersItem(currentList))
    }

    companion object {
        /**
         * Both the name and the seo name of the synthetic filters row; getItemViewType uses it to
         * pick view type 3.
         */
        const val VIEW_TYPE_FILTERS_NAME = "filters"
    }
}
