/*
 * Builds the restaurant info graph. container takes the AppComponent and bindContext a Context,
 * and build() follows both; the result then injects the activity's fields.
 */
package com.renvalio.restaurantinfo.di

import android.content.Context
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.restaurantinfo.network.api.RestaurantInfoNetworkModule
import com.renvalio.restaurantinfo.ui.RestaurantInfoActivity
import dagger.BindsInstance
import dagger.Component

/**
 * The graph of the restaurant info screen. Retrofit, loggers and config come from the AppComponent.
 */
@FeatureScope
@Component(
    modules = [RestaurantInfoModule::class, RestaurantInfoNetworkModule::class],
    dependencies = [AppComponent::class]
)
interface RestaurantInfoComponent {

    fun inject(restaurantInfoActivity: RestaurantInfoActivity)

    @Component.Builder
    interface Builder {
        // Required, since AppComponent is a declared dependency; build() throws
        // IllegalStateException without it.
        fun container(appComponent: AppComponent): Builder

        // Makes this Context injectable anywhere in the graph.
        @BindsInstance
        fun bindContext(context: Context): Builder

        fun build(): RestaurantInfoComponent
    }
}
