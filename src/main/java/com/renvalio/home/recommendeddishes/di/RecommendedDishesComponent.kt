/*
 * Declares a feature-scoped Dagger component that uses AppComponent and DispatcherModule to expose
 * the Application and fill the injected fields of RecommendedDishesContentDescriptionProvider.
 */
package com.renvalio.home.recommendeddishes.di

import android.app.Application
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.home.recommendeddishes.RecommendedDishesContentDescriptionProvider
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [DispatcherModule::class]
)
interface RecommendedDishesComponent {
    fun application(): Application
    fun inject(provider: RecommendedDishesContentDescriptionProvider)

    @Component.Builder
    interface Builder {
        // This is a required dependency, so Dagger's generated build() throws if it was not set
        // first.
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): RecommendedDishesComponent
    }
}
