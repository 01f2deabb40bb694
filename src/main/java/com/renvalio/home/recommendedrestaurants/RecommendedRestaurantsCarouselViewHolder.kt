/*
 * Binds the header of a recommended-restaurants carousel: the title, a subtitle that is hidden
 * when blank, and a "see more" link shown only when the feature flag is on and the row has a
 * see-all target. Each bind sets up the CarouselTracker with the row's tracking ids and item
 * count, and maps each position to a restaurant id. A click on "see more" fires a tracker event
 * and then builds a search intent. The intent joins the user's location with the target's
 * cuisines, sort order and filters, then starts that screen.
 */
package com.renvalio.home.recommendedrestaurants

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.analytics.carousel.CarouselTracker
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.experiment.fullstack.RecommendedRestaurantsSeeAllFeature
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.home.data.DisplayViewSearchTarget
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.location.UserLocation
import com.renvalio.utilities.ui.goneIf

class RecommendedRestaurantsCarouselViewHolder(
    itemView: View,
    private val serpDispatcher: SerpDispatcher,
    private val userLocation: UserLocation,
    recommendationsTracker: EventTracker,
    recommendedRestaurantsSeeAllFeature: RecommendedRestaurantsSeeAllFeature
) : JubakoRecyclerViewHolder<DisplayRestaurantsRow, DisplayRestaurant, RecommendedRestaurantsViewHolder>(itemView) {

    private val titleView = itemView.findViewById<TextView>(R.id.recommended_restaurants_title)
    private val subtitleView = itemView.findViewById<TextView>(R.id.recommended_restaurants_subtitle)
    private val seeMoreView = itemView.findViewById<TextView>(R.id.recommended_restaurants_see_more)
    private val carouselView = itemView.findViewById<RecyclerView>(R.id.recommended_restaurants_carousel)
    private val seeAllFeature = recommendedRestaurantsSeeAllFeature
    /**
     * One tracker is built per holder over the inner RecyclerView and stored as the itemView tag,
     * which makes it reachable from the view alone.
     */
    private val carouselTracker = CarouselTracker(carouselView, recommendationsTracker, "restaurants")
            .apply { itemView.tag = this }

    /**
     * The intent arguments depend on the kind of location: a postcode, or coordinates with city or
     * suburb as the title. Any other location type yields null, so nothing starts.
     */
    private fun startSerpActivity(target: DisplayViewSearchTarget) {
        val intent =
            when (userLocation) {
                is UserLocation.PostCode -> {
                    serpDispatcher.createSerpIntent(
                        itemView.context,
                        Dispatcher.Serp.Args.Postcode(
                            postcode = userLocation.postCode,
                            sortAndFiltersArgs = Dispatcher.Serp.SortAndFiltersArgs(
                                cuisines = target.cuisines,
                                sortOrder = target.sortOrder,
                                filters = target.filters
                            )
                        )
                    )
                }
                is UserLocation.GooglePlacesLocation -> {
                    serpDispatcher.createSerpIntent(
                        itemView.context,
                        Dispatcher.Serp.Args.LatLong(
                            latitude = userLocation.latitude,
                            longitude = userLocation.longitude,
                            postcode = userLocation.postCode ?: "",
                            title = userLocation.cityOrSuburb,
                            sortAndFiltersArgs = Dispatcher.Serp.SortAndFiltersArgs(
                                cuisines = target.cuisines,
                                sortOrder = target.sortOrder,
                                filters = target.filters
                            )
                        )
                    )
                }
                else -> null
            }

        intent?.let {
            itemView.context.startActivity(it)
        }
    }

    /**
     * After super.bind, a null row leaves every view as the last bind left it.
     */
    override fun bind(row: DisplayRestaurantsRow?) {
        super.bind(row)
        row?.let {
            // The lambda turns a carousel position into an id string, so positions must lie within
            // 0 until restaurants.count().
            carouselTracker.setup(row.conversationId, row.componentId, row.trackingId, row.restaurants.count()) {
                row.restaurants[it].id.toString()
            }
            titleView.text = row.title

            subtitleView.text = row.subtitle
            // The subtitle is hidden for null, empty or whitespace-only text; for example, "  "
            // hides it.
            subtitleView.goneIf(row.subtitle.isNullOrBlank())

            val seeMoreAction = row.seeAllSearchTarget

            // Both the flag and the target are needed. The else branch hides the link in case a
            // recycled holder showed it for an earlier row.
            if (seeAllFeature.isFeatureEnabled && seeMoreAction != null) {
                with(seeMoreView) {
                    visibility = View.VISIBLE
                    setOnClickListener {
                        // The event fires before navigation, so the click is tracked even when no
                        // intent is built.
                        carouselTracker.fireSeeMoreClickedEvent("restaurants")
                        startSerpActivity(seeMoreAction)
                    }
                }
            } else {
                seeMoreView.visibility = View.GONE
            }
        }
    }
}
