/*
 * Binds the home screen's search call-to-action button to the user's location. A postcode or a
 * city/suburb place sets the button label and a click handler that logs the tap through
 * HomeTracker and opens the restaurant results screen. An Unknown location hides the button
 * instead.
 */
package com.renvalio.home

import android.view.View
import android.widget.Button
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.home.tracking.HomeTracker
import com.renvalio.jubako.JubakoViewHolder
import com.renvalio.location.UserLocation

internal class SearchCtaViewHolder(
    private val searchCtaView: View,
    private val serpDispatcher: Dispatcher.Serp,
    private val homeTracker: HomeTracker
) : JubakoViewHolder<UserLocation>(searchCtaView) {

    override fun bind(data: UserLocation?) {
        // A null location returns early, so the button keeps whatever visibility, text and
        // listener an earlier bind gave it.
        if (data == null) {
            return
        }
        searchCtaView.findViewById<Button>(R.id.home_show_all_restaurants).apply {
            // Visibility is set again in each branch, so a button hidden by an earlier Unknown
            // bind reappears when a known location is bound.
            if (data is UserLocation.PostCode) {
                visibility = View.VISIBLE
                text =
                    searchCtaView.context.getString(R.string.home_all_restaurants_fmt, data.postCode)

                setOnClickListener {
                    homeTracker.trackStaticSearchButtonClicked()
                    serpDispatcher.goToRestaurantResultsScreen(
                        searchCtaView.context,
                        Dispatcher.Serp.Args.Postcode(data.postCode)
                    )
                }
            } else if (data is UserLocation.GooglePlacesLocation) {
                // A place location labels the button with its city or suburb and searches by its
                // coordinates rather than by a postcode.
                visibility = View.VISIBLE
                text = searchCtaView.context.getString(
                    R.string.home_all_restaurants_fmt,
                    data.cityOrSuburb
                )
                setOnClickListener {
                    homeTracker.trackStaticSearchButtonClicked()
                    serpDispatcher.goToRestaurantResultsScreen(
                        searchCtaView.context,
                        Dispatcher.Serp.Args.LatLong(
                            data.latitude,
                            data.longitude,
                            "",
                            data.cityOrSuburb
                        )
                    )
                }
            } else if (data is UserLocation.Unknown) {
                // The earlier click listener stays attached, but a GONE view cannot be tapped; any
                // other location subtype leaves the button unchanged.
                visibility = View.GONE
            }
        }
    }
}
