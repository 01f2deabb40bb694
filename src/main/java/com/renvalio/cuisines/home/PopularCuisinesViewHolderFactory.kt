/*
 * Creates popular-cuisines view holders for the adapter, handing every holder the same source
 * checker and tracker this factory was built with.
 */
package com.renvalio.cuisines.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.renvalio.cuisines.PopularCuisinesTracker
import com.renvalio.cuisines.PopularCuisinesWidget
import com.renvalio.cuisines.R
import com.renvalio.jubako.JubakoAdapter
import com.renvalio.location.util.SuggestionSourceChecker

class PopularCuisinesViewHolderFactory(
    private val sourceChecker: SuggestionSourceChecker,
    private val tracker: PopularCuisinesTracker
) : JubakoAdapter.HolderFactory<PopularCuisinesContentDescriptionProvider.PopularCuisinesData> {

    /**
     * Inflating against the parent with attachToRoot false gives the row its layout params but
     * leaves attachment to the RecyclerView; the layout root must be a PopularCuisinesWidget or
     * the cast throws.
     */
    override fun createViewHolder(parent: ViewGroup): PopularCuisinesViewHolder {
        val itemView: View = LayoutInflater.from(parent.context)
            .inflate(R.layout.popular_cuisine_carousel, parent, false)

        return PopularCuisinesViewHolder(itemView as PopularCuisinesWidget, sourceChecker, tracker)
    }
}
