/*
 * Declares the feature-scoped Dagger graph for the activity and five fragments it injects, built
 * from eight modules plus the bindings that AppComponent exposes. A caller sets appComponent and
 * activity on the Builder, calls build, then passes each fragment or the activity to its inject
 * overload so its members get filled.
 */
package com.renvalio.serp.screen.di

import android.app.Activity
import com.renvalio.basketapi.network.api.BasketNetworkModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment
import com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment
import com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment
import com.renvalio.serp.restaurantslist.ui.SearchResultListFragment
import com.renvalio.serp.screen.model.ModelModule
import com.renvalio.serp.screen.model.network.RestaurantSearchNetworkModule
import com.renvalio.serp.screen.ui.ActiveBasketFinderFragment
import com.renvalio.serp.screen.ui.SearchResultsActivity
import dagger.BindsInstance
import dagger.Component
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

/**
 * FeatureScope-annotated bindings in these modules get one instance per built component, while
 * unscoped provides, such as those in ClockModule, run again for each request.
 */
@FeatureScope
@Component(
    modules =
    [RestaurantSearchNetworkModule::class,
        ModelModule::class,
        TopCuisinesModule::class,
        SerpEventLoggerModule::class,
        DispatcherModule::class,
        SearchResultModule::class,
        ClockModule::class,
        BasketNetworkModule::class],
    dependencies = [AppComponent::class]
)
@FlowPreview
@ExperimentalCoroutinesApi
internal interface SearchResultComponent {
    fun inject(fragment: RefineFragment)
    fun inject(fragment: DishSearchSuggestionsFragment)
    fun inject(fragment: GlobalFiltersFragment)
    fun inject(fragment: SearchResultListFragment)
    fun inject(fragment: ActiveBasketFinderFragment)
    fun inject(searchResultsActivity: SearchResultsActivity)

    /**
     * Dagger's generated build throws IllegalStateException if appComponent or activity was not
     * set first.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): SearchResultComponent

        @BindsInstance
        fun activity(activity: Activity): Builder
    }
}
