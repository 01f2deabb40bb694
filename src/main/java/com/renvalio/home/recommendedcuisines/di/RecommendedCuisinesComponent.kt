/*
 * Dagger component that takes its bindings from AppComponent and fills the injectable fields of a
 * RecommendedCuisinesContentDescriptionProvider through inject. The Builder must be given
 * appComponent before build is called.
 */
package com.renvalio.home.recommendedcuisines.di

import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.home.recommendedcuisines.RecommendedCuisinesContentDescriptionProvider
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class])
interface RecommendedCuisinesComponent {
    fun inject(provider: RecommendedCuisinesContentDescriptionProvider)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): RecommendedCuisinesComponent
    }
}
