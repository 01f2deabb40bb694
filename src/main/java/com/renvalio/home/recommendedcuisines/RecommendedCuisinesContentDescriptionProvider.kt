/*
 * Describes the recommended-cuisines row for the jubako content system. createDescription first
 * injects its four fields through a DaggerRecommendedCuisinesComponent built on
 * AppComponent.instance. It then returns a recycler-view description that inflates the carousel
 * row and each cuisine tile. Item lookup and count come from the row's cuisines list, and every
 * tile is bound with the fixed row this provider holds.
 */
package com.renvalio.home.recommendedcuisines

import android.view.LayoutInflater
import android.view.ViewGroup
import com.renvalio.analytics.carousel.EventTracker
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.SerpDispatcher
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature
import com.renvalio.home.R
import com.renvalio.home.data.DisplayCuisine
import com.renvalio.home.data.DisplayCuisinesRow
import com.renvalio.home.recommendedcuisines.di.DaggerRecommendedCuisinesComponent
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.jubako.data.InstantLiveData
import com.renvalio.jubako.extensions.recyclerViewDescription
import com.renvalio.location.UserLocation
import com.renvalio.media.ImageLoader
import javax.inject.Inject

/**
 * data is the only row this provider ever shows, wrapped in InstantLiveData below. userLocation is
 * passed to both the row holder and every item holder.
 */
class RecommendedCuisinesContentDescriptionProvider(private val data: DisplayCuisinesRow, private val userLocation: UserLocation) : ContentDescriptionProvider<DisplayCuisinesRow> {

    /**
     * These lateinit fields are set only by inject in createDescription. Reading any of them
     * earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var cuisineSeeMoreFeature: CuisineCarouselSeeMoreFeature

    @Inject
    lateinit var imageLoader: ImageLoader

    @Inject
    lateinit var recommendationsTracker: EventTracker

    @Inject
    lateinit var serpDispatcher: SerpDispatcher

    override fun createDescription(): ContentDescription<DisplayCuisinesRow> {
        val appComponent = AppComponent.instance
        // Injection must finish before the factories run, because they read the injected fields.
        // Each createDescription call builds a fresh component and injects again.
        DaggerRecommendedCuisinesComponent.builder()
            .appComponent(appComponent)
            .build()
            .inject(this)
        // recyclerViewId names the inner list inside the carousel layout. getItem and getItemCount
        // both read the cuisines list, so a count of 5 allows indexes 0 to 4. bindViewHolder binds
        // with this provider's data and asserts the item is non-null, so a null item throws.
        return recyclerViewDescription<DisplayCuisinesRow, DisplayCuisine, RecommendedCuisinesViewHolder>(viewHolderFactory = { parent ->
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.carousel_recommended_cuisine, parent, false)
            RecommendedCuisinesCarouselViewHolder(
                view,
                userLocation,
                serpDispatcher,
                recommendationsTracker,
                cuisineSeeMoreFeature
            )
        }, recyclerViewId = R.id.recommended_cuisines_carousel, data = InstantLiveData(data), getItem = { title, index ->
            title.cuisines[index]
        }, getItemCount = {
            it.cuisines.size
        }, itemViewHolderFactory = { parent ->
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_recommended_cuisine, parent, false)
            RecommendedCuisinesViewHolder(view, serpDispatcher, imageLoader, recommendationsTracker, userLocation)
        }, bindViewHolder = { rowViewHolder, item ->
            rowViewHolder.bind(data, item!!)
        })
    }
}
