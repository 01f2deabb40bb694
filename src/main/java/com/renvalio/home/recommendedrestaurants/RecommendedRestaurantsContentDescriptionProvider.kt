/*
 * Describes a recommended-restaurants carousel for the jubako list. createDescription first
 * injects the lateinit fields through a new Dagger component built from AppComponent.instance. It
 * then returns a recyclerViewDescription that creates the carousel holder and one inner holder per
 * restaurant, each given those injected services and the user location. The single row passed in
 * is the fixed data source: it feeds the item count, the item lookup, the focus handlers and every
 * item bind.
 */
package com.renvalio.home.recommendedrestaurants

import android.view.LayoutInflater
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.experiment.fullstack.RecommendedRestaurantsSeeAllFeature
import com.renvalio.home.R
import com.renvalio.home.data.DisplayRestaurantsRow
import com.renvalio.home.recommendedrestaurants.di.DaggerRecommendedRestaurantsComponent
import com.renvalio.home.recommendedrestaurants.focus.CompositeFocusPropertyHandler
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader
import com.squareup.picasso.Picasso
import javax.inject.Inject

class RecommendedRestaurantsContentDescriptionProvider(
    data: DisplayRestaurantsRow,
    private val userLocation: UserLocation
) : ContentDescriptionProvider<DisplayRestaurantsRow> {

    /**
     * The same row instance serves as the live data and is also read directly by the item factory
     * and the bind lambda.
     */
    private val restaurantsRow = data

    @Inject
    lateinit var picasso: Picasso

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var recommendationsTracker: EventTracker

    @Inject
    lateinit var serpDispatcher: SerpDispatcher

    @Inject
    lateinit var globalRestaurantDispatcher: Dispatcher.GlobalRestaurant

    @Inject
    lateinit var recommendedRestaurantsSeeAllFeature: RecommendedRestaurantsSeeAllFeature

    override fun createDescription(): ContentDescription<DisplayRestaurantsRow> {
        // Injection must run before the lambdas below run, because they read the lateinit fields.
        // Each call builds a fresh component and injects again.
        DaggerRecommendedRestaurantsComponent.builder()
            .appComponent(AppComponent.instance)
            .build().inject(this)
        return recyclerViewDescription(
            viewHolderFactory = { parent ->
                RecommendedRestaurantsCarouselViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.carousel_recommended_restaurant,
                        parent,
                        false
                    ),
                    serpDispatcher,
                    userLocation,
                    recommendationsTracker,
                    recommendedRestaurantsSeeAllFeature
                )
            },
            recyclerViewId = R.id.recommended_restaurants_carousel,
            data = InstantLiveData(restaurantsRow),
            getItem = { row, position -> row.restaurants[position] },
            getItemCount = { row -> row.restaurants.count() },
            itemViewHolderFactory = { parent ->
                val compositeFocusPropertyHandler = CompositeFocusPropertyHandler(restaurantsRow.focusedProperties)
                RecommendedRestaurantsViewHolder(
                    LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_restaurant, parent, false),
                    compositeFocusPropertyHandler,
                    picasso,
                    globalRestaurantDispatcher,
                    imageLoader,
                    recommendationsTracker,
                    userLocation
                )
            },
            bindViewHolder = { viewHolder, restaurant ->
                viewHolder.bind(restaurantsRow, restaurant!!)
            }
        )
    }
}
