/*
 * Feeds a horizontal cuisine filter carousel: setCuisineTypes stores the full cuisine list and
 * submits a trimmed list built by CuisineCarouselContentExtractor. The adapter sends each item
 * either to a checkable cuisine holder or to a trailing see-more holder, depending on the item's
 * name. Clicks on a cuisine are turned into SelectedCuisinesChangedEvent on the view model.
 * Partial binds carrying a payload only update the checked state, so the image and name are not
 * rebound.
 */
package com.renvalio.serp.cuisinescarousel

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.renvalio.media.ImageLoader
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.adapter.CuisineFilterListItemClickListener
import com.renvalio.serp.cuisinesfilters.ui.adapter.viewholder.TopCuisineFilterListItemViewHolder
import com.renvalio.serp.screen.model.models.displaydata.DisplayCuisineType
import com.renvalio.serp.screen.ui.event.SelectedCuisinesChangedEvent
import com.renvalio.serp.screen.viewmodel.SerpViewModel

class CuisineCarouselAdapter(
    private val cuisinesFiltersScreenOpener: CuisinesFiltersScreenOpener,
    private val serpViewModel: SerpViewModel,
    private val imageLoader: ImageLoader
) : ListAdapter<DisplayCuisineType, RecyclerView.ViewHolder>(CarouselCuisineFiltersDiffItemCallback()),
    CuisineFilterListItemClickListener {

    /**
     * Full, untrimmed list from the last setCuisineTypes call; it is used only to look up an
     * item's image index, not to supply the shown items.
     */
    private var cuisineTypes: List<DisplayCuisineType> = listOf()
    init {
        // Stable ids come from each item's id, so ids must be unique within a submitted list; the
        // see-more item uses -2.
        setHasStableIds(true)
    }


    private fun isSeeMoreItem(type: DisplayCuisineType): Boolean {
        return type.name == SEE_MORE_ITEM_NAME
    }

    override fun getItemId(position: Int): Long {
        return getItem(position).id.toLong()
    }

    /**
     * View type 1 marks the see-more item and 0 marks every cuisine; onCreateViewHolder relies on
     * these same two values.
     */
    override fun getItemViewType(position: Int): Int {
        val item = getItem(position)
        return when {
            isSeeMoreItem(item) -> 1
            else -> 0
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)

        when (holder) {
            is TopCuisineFilterListItemViewHolder -> {
                holder.setName(item.name)
                holder.setChecked(item.isSelected)

                // The image index is the item's position in the full list, not its carousel
                // position. For example, a previously selected eighth cuisine appended after the
                // first six gets index 7, not 6. Items without an seoName get no image call.
                item.seoName?.let { seoName ->
                    holder.setTopCuisineImage(seoName, cuisineTypes.indexOf(item))
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_cuisines_carousel, parent, false)
                TopCuisineFilterListItemViewHolder(view, this, imageLoader)
            }
            else -> {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.item_cuisines_carousel_see_more, parent, false)
                SeeMoreListItemViewHolder(view, cuisinesFiltersScreenOpener)
            }
        }
    }

    companion object {
        const val SEE_MORE_ITEM_NAME = "see more"
    }

    override fun onItemClick(cuisineFilterAdapterPosition: Int, selected: Boolean) {
        // Destructuring takes the second component, the cuisine name, which the event uses to
        // identify the cuisine.
        val (_, name) = getItem(cuisineFilterAdapterPosition)
        serpViewModel.dispatchUiEvent(SelectedCuisinesChangedEvent(name, selected))
    }

    fun setCuisineTypes(cuisineTypes: List<DisplayCuisineType>, cuisineNamesThatWereSelected: List<String>) {
        // The full list must be stored before submitList, because binds triggered by the new list
        // read it for image indexes.
        this.cuisineTypes = cuisineTypes
        submitList(CuisineCarouselContentExtractor.extractCuisinesForCuisineCarousel(
            cuisineTypes,
            cuisineNamesThatWereSelected
        ))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            // A non-empty payload list is assumed to start with a Boolean selection flag. The
            // see-more holder ignores partial binds.
            val isItemSelected = payloads[0] as Boolean
            when (holder) {
                is TopCuisineFilterListItemViewHolder -> {
                    holder.setChecked(isItemSelected)
                }
            }
        }
    }
}
