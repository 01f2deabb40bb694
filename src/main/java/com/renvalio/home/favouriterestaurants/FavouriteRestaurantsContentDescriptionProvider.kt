/*
 * Builds a Jubako content description for the favourite-restaurants carousel: an outer carousel
 * view holder with a RecyclerView, plus one item view holder for each restaurant in the row.
 * createDescription first injects the tracker, dispatcher and Picasso fields, then passes them
 * into the view-holder factory lambdas. Every item is bound with the row given to the constructor.
 */
package com.renvalio.home.favouriterestaurants

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.MenuDispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurant
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.home.favouriterestaurants.di.DaggerFavouriteRestaurantsComponent
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.location.UserLocation
import com.squareup.picasso.Picasso
import javax.inject.Inject

class FavouriteRestaurantsContentDescriptionProvider(
    private val data: DisplayRestaurantsRow,
    private val userLocation: UserLocation,
) : ContentDescriptionProvider<DisplayRestaurantsRow> {

    /**
     * The three lateinit fields are set by inject in createDescription; reading one before that
     * call throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var eventTracker: EventTracker

    @Inject
    lateinit var menuDispatcher: MenuDispatcher

    @Inject
    lateinit var picasso: Picasso

    override fun createDescription(): ContentDescription<DisplayRestaurantsRow> {

        // Runs on every createDescription call, building a fresh component from
        // AppComponent.instance, so the fields hold values before any factory lambda uses them.
        DaggerFavouriteRestaurantsComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)

        return recyclerViewDescription(
            viewHolderFactory = { parent: ViewGroup ->
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.carousel_favourite_restaurants, parent, false)

                FavouriteRestaurantsCarouselViewHolder(view, eventTracker)
            },
            recyclerViewId = R.id.favourite_restaurants_carousel,
            data = InstantLiveData(data),
            getItem = { data: DisplayRestaurantsRow, i: Int -> data.restaurants[i] },
            getItemCount = { data: DisplayRestaurantsRow -> data.restaurants.size },
            itemViewHolderFactory = { parent: ViewGroup ->
                val view =
                    LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_favourite_restaurant, parent, false)
                FavouriteRestaurantViewHolder(
                    view,
                    picasso,
                    menuDispatcher,
                    userLocation,
                    eventTracker
                )
            },
            bindViewHolder = { viewHolder: FavouriteRestaurantViewHolder, item: DisplayRestaurant? ->
                viewHolder.bind(data, item!!)
            }
        )
    }
}
