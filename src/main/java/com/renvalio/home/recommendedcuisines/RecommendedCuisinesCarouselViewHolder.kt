/*
 * Shows the recommended-cuisines carousel row and its optional "see more" link. Each bind sets up
 * the row's CarouselTracker with the row's set id, tracking id and cuisine count. It then shows or
 * hides the link according to the feature variant. A link click fires a tracking event, builds a
 * Serp intent from the user's location type, optionally carrying a navigation filter name, and
 * starts it.
 */
package com.renvalio.home.recommendedcuisines

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.CarouselTracker
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature
import com.renvalio.home.R
import com.renvalio.home.data.DisplayCuisine
import com.renvalio.home.data.DisplayCuisinesRow
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.location.UserLocation

/**
 * Carousel row holding [RecommendedCuisinesViewHolder] items.
 * It owns the row's [CarouselTracker] and exposes it as the item view's tag.
 */
class RecommendedCuisinesCarouselViewHolder(
    itemView: View,
    private val userLocation: UserLocation,
    private val serpDispatcher: SerpDispatcher,
    recommendationsTracker: EventTracker,
    private val cuisineSeeMoreFeature: CuisineCarouselSeeMoreFeature
) : JubakoRecyclerViewHolder<DisplayCuisinesRow, DisplayCuisine, RecommendedCuisinesViewHolder>(itemView) {

    private val carouselView = itemView.findViewById<RecyclerView>(R.id.recommended_cuisines_carousel)
    private val seeMoreView = itemView.findViewById<TextView>(R.id.recommended_cuisines_see_more)
    /**
     * The tracker is built around carouselView, so the view lookup above must come first; Kotlin
     * runs property initializers in declaration order.
     */
    private val carouselTracker = CarouselTracker(carouselView, recommendationsTracker, "cuisines")

    /**
     * This init block runs after the property initializers, so carouselTracker is already built
     * when it is stored as the tag.
     */
    init {
        itemView.tag = carouselTracker
    }

    /**
     * filterName stays null for the plain results screen and is "CuisineFilterScreen" for the
     * filter variant. It is wrapped in Navigation for both location kinds.
     */
    private fun openSerp(filterName: String? = null) {
        // The click event fires before the location check. An unsupported location type still
        // records the click but starts no activity.
        carouselTracker.fireSeeMoreClickedEvent("cuisines")

        val context = itemView.context
        val navigationArgs = Dispatcher.Serp.Navigation(filterName)
        // For a GooglePlacesLocation, a missing postcode is sent as "" via orEmpty, and
        // cityOrSuburb becomes the title.
        val intent = when (userLocation) {
            is UserLocation.PostCode -> serpDispatcher.createSerpIntent(context, Dispatcher.Serp.Args.Postcode(postcode = userLocation.postCode, navigation = navigationArgs))
            is UserLocation.GooglePlacesLocation -> serpDispatcher.createSerpIntent(context, Dispatcher.Serp.Args.LatLong(latitude = userLocation.latitude, longitude = userLocation.longitude, postcode = userLocation.postCode.orEmpty(), title = userLocation.cityOrSuburb, navigation = navigationArgs))
            else -> null
        }
        intent?.let {
            itemView.context.startActivity(it)
        }
    }

    /**
     * With a null row, only super.bind runs, and the tracker setup and link state from any earlier
     * bind stay as they were.
     */
    override fun bind(row: DisplayCuisinesRow?) {
        super.bind(row)
        // listSize is the cuisine count at bind time, and the lambda maps a position to that
        // cuisine's seoName. For example, position 1 of three cuisines gives the second one's
        // seoName.
        row?.let { nonNullRow ->
            carouselTracker.setup(componentId = nonNullRow.cuisineSetId, componentTrackingId = nonNullRow.trackingId, listSize = nonNullRow.cuisines.size) { position ->
                nonNullRow.cuisines[position].seoName
            }
            // Each bind re-evaluates the variant and sets a new listener, replacing the one from
            // the previous bind.
            when (cuisineSeeMoreFeature.variant) {
                CuisineCarouselSeeMoreFeature.Variant.DEFAULT -> {
                    // A listener from an earlier bind may remain, but a GONE view cannot be
                    // clicked.
                    seeMoreView.visibility = View.GONE
                }
                CuisineCarouselSeeMoreFeature.Variant.GOTO_SERP -> {
                    seeMoreView.visibility = View.VISIBLE
                    seeMoreView.setOnClickListener {
                        openSerp()
                    }
                }
                CuisineCarouselSeeMoreFeature.Variant.GOTO_CUISINE_FILTER -> {
                    seeMoreView.visibility = View.VISIBLE
                    seeMoreView.setOnClickListener {
                        openSerp("CuisineFilterScreen")
                    }
                }
            }
        }
    }
}
