/*
 * Builds the reviews dependency graph on top of the app-wide component and injects the two reviews
 * activities; the builder needs appComponent set before build.
 */
package com.renvalio.reviews.di

import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.reviews.network.api.ReviewsNetworkModule
import com.renvalio.reviews.ui.ReviewsActivity
import com.renvalio.reviews.ui.ReviewsDeepLinkActivity
import dagger.Component

/**
 * The graph of the reviews screens. Services and loggers come from the AppComponent.
 */
@FeatureScope
@Component(modules = [ReviewsNetworkModule::class], dependencies = [AppComponent::class])
interface ReviewsComponent {

    fun inject(activity: ReviewsActivity)

    fun inject(activity: ReviewsDeepLinkActivity)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): ReviewsComponent
    }
}
