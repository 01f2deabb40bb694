/*
 * Supplies the popular-cuisines content description. On each request it injects its own view
 * holder factory through a newly built cuisines component, then pairs that factory with an
 * AbsentLiveData source typed to the marker data object.
 */
package com.renvalio.cuisines.home

import com.renvalio.cuisines.AbsentLiveData
import com.renvalio.cuisines.di.DaggerCuisinesComponent
import com.renvalio.di.AppComponent
import com.renvalio.jubako.ContentDescription
import com.renvalio.jubako.ContentDescriptionProvider
import com.renvalio.location.UserLocation

import javax.inject.Inject

class PopularCuisinesContentDescriptionProvider(
    val location: UserLocation
) : ContentDescriptionProvider<PopularCuisinesContentDescriptionProvider.PopularCuisinesData> {

    @Inject
    lateinit var cuisineCarouselViewHolderFactory: PopularCuisinesViewHolderFactory

    /**
     * Injection runs here, not at construction, so the lateinit factory is unset until the first
     * call; each call builds a new component.
     */
    override fun createDescription(): ContentDescription<PopularCuisinesData> {
        DaggerCuisinesComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)

        val data = AbsentLiveData.create<PopularCuisinesData>()

        return ContentDescription(cuisineCarouselViewHolderFactory, data)
    }

    /**
     * Stateless marker with no fields; it only fixes the generic type shared by provider, factory
     * and holder.
     */
    object PopularCuisinesData
}
