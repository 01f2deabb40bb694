/*
 * Builds the content description for a recommended-dishes carousel row. It first injects its
 * dependencies through a Dagger component, then returns a recyclerViewDescription whose factories
 * create the carousel header holder and one RecommendedDishesViewHolder per dish. The row is
 * wrapped in InstantLiveData, and both item lookup and item count read the same dishes list, so
 * positions and count stay consistent.
 */
package com.renvalio.home.recommendeddishes

import android.view.LayoutInflater
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.home.R
import com.renvalio.home.data.DisplayDishesRow
import com.renvalio.home.recommendeddishes.di.DaggerRecommendedDishesComponent
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader
import com.renvalio.utilities.formatting.MoneyFormatter
import javax.inject.Inject

class RecommendedDishesContentDescriptionProvider(
    data: DisplayDishesRow,
    userLocation: UserLocation
) : ContentDescriptionProvider<DisplayDishesRow> {

    /**
     * These four lateinit fields are set only by the inject call in createDescription, and reading
     * them before that call throws.
     */
    @Inject lateinit var globalRestaurantDispatcher: Dispatcher.GlobalRestaurant
    @Inject lateinit var imageLoader: ImageLoader
    @Inject lateinit var moneyFormatter: MoneyFormatter
    @Inject lateinit var recommendationsTracker: EventTracker

    private val row = data
    private val userLocation: UserLocation = userLocation

    override fun createDescription(): ContentDescription<DisplayDishesRow> {
        // Injection runs on every createDescription call, before any of the returned factory
        // lambdas can read the injected fields.
        DaggerRecommendedDishesComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)

        // Each dish is bound together with this provider's own row, so the item holder puts that
        // row's component and tracking ids into click events. A null dish fails the non-null
        // assertion in bindViewHolder.
        return recyclerViewDescription(
            viewHolderFactory = { parent ->
                RecommendedDishesCarouselViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.carousel_recommended_dish,
                        parent,
                        false
                    ),
                    recommendationsTracker
                )
            },
            recyclerViewId = R.id.recommended_dishes_carousel,
            data = InstantLiveData(row),
            getItem = { data, pos -> data.dishes[pos] },
            getItemCount = { data -> data.dishes.size },
            itemViewHolderFactory = { parent ->
                RecommendedDishesViewHolder(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_recommended_dish,
                        parent,
                        false),
                    imageLoader,
                    globalRestaurantDispatcher,
                    userLocation,
                    moneyFormatter,
                    recommendationsTracker)
            },
            bindViewHolder = { holder, dish -> holder.bind(row, dish!!) }
        )
    }
}
