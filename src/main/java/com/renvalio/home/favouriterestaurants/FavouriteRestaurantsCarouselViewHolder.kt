/*
 * Binds a carousel row of favourite restaurants. After the base holder's bind, it sets the title
 * and subtitle and configures a CarouselTracker. The tracker is built over the inner RecyclerView
 * with the source "favourites". It receives the row's ids, its size and a lookup that turns a
 * position into a restaurant id.
 */
package com.renvalio.home.favouriterestaurants

import android.view.View
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.renvalio.analytics.carousel.CarouselTracker
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.jubako.extensions.JubakoRecyclerViewHolder
import com.renvalio.utilities.ui.goneIf

internal class FavouriteRestaurantsCarouselViewHolder (
    itemView: View,
    eventTracker: EventTracker
) : JubakoRecyclerViewHolder<DisplayRestaurantsRow, DisplayRestaurant, FavouriteRestaurantViewHolder>(itemView) {

    private val titleView: TextView = itemView.findViewById(R.id.favourite_restaurants_title)
    private val subtitleView: TextView = itemView.findViewById(R.id.favourite_restaurants_subtitle)
    private val carouselView: RecyclerView = itemView.findViewById(R.id.favourite_restaurants_carousel)
    private val carouselTracker: CarouselTracker

    init {
        this.carouselTracker = CarouselTracker(carouselView, eventTracker, "favourites")
        // Storing the tracker as the item view's tag lets code that holds only the view reach it.
        itemView.tag = carouselTracker
    }

    override fun bind(row: DisplayRestaurantsRow?) {
        super.bind(row)

        // A null row leaves the tracker setup, title and subtitle from the previous bind in place.
        row?.run {

            carouselTracker.setup(
                conversationId = conversationId,
                componentId = componentId,
                componentTrackingId = trackingId,
                listSize = restaurants.size,
                getContentId = { position -> restaurants[position].id.toString() })

            titleView.text = title
            subtitleView.text = subtitle
            subtitleView.goneIf(subtitle.isNullOrBlank())
        }
    }
}
