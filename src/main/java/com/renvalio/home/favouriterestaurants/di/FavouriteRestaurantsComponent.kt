/*
 * Dagger component that takes its bindings from AppComponent to inject the favourite-restaurants
 * provider; appComponent must be set on the Builder before build.
 */
package com.renvalio.home.favouriterestaurants.di

import android.app.Application
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.home.favouriterestaurants.FavouriteRestaurantsContentDescriptionProvider
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class])
interface FavouriteRestaurantsComponent {

    fun application(): Application

    fun inject(provider: FavouriteRestaurantsContentDescriptionProvider)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): FavouriteRestaurantsComponent
    }
}
