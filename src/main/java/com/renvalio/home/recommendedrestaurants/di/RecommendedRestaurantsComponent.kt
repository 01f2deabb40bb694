/*
 * Dagger component for this feature, scoped with FeatureScope, depending on AppComponent and using
 * DispatcherModule. It exposes the Application and injects
 * RecommendedRestaurantsContentDescriptionProvider, and its builder needs the AppComponent before
 * build.
 */
package com.renvalio.home.recommendedrestaurants.di

import android.app.Application
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.home.recommendedrestaurants.RecommendedRestaurantsContentDescriptionProvider
import dagger.Component

@FeatureScope
@Component(modules = [DispatcherModule::class], dependencies = [AppComponent::class])
interface RecommendedRestaurantsComponent {

    fun application(): Application

    fun inject(provider: RecommendedRestaurantsContentDescriptionProvider)

    @Component.Builder
    interface Builder {

        fun appComponent(appComponent: AppComponent): Builder

        fun build(): RecommendedRestaurantsComponent
    }
}
