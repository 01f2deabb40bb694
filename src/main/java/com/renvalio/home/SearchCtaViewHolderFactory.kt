/*
 * Builds search call-to-action holders for the home list by inflating the open_home_search_button
 * layout. Every holder it creates shares the one dispatcher and tracker given to this factory.
 */
package com.renvalio.home

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.home.tracking.HomeTracker
import com.renvalio.jubako.JubakoAdapter
import com.renvalio.jubako.JubakoViewHolder
import com.renvalio.location.UserLocation

internal class SearchCtaViewHolderFactory(
    private val serpDispatcher: Dispatcher.Serp,
    private val homeTracker: HomeTracker
) : JubakoAdapter.HolderFactory<UserLocation> {

    override fun createViewHolder(parent: ViewGroup): JubakoViewHolder<UserLocation> {
        // With attachToRoot false, the parent only supplies layout params and the view is not
        // added to it here.
        val searchCtaView =
            LayoutInflater.from(parent.context).inflate(
                R.layout.open_home_search_button,
                parent,
                false
            )
        return SearchCtaViewHolder(searchCtaView, serpDispatcher, homeTracker)
    }
}
