/*
 * Declares the popular cuisines feature component: it is built over an AppComponent, takes
 * bindings from CuisinesModule, and fills the injected fields of the content description provider.
 */
package com.renvalio.cuisines.di

import android.app.Application
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.cuisines.home.PopularCuisinesContentDescriptionProvider
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import dagger.Component

@FeatureScope
@Component(dependencies = [AppComponent::class], modules = [CuisinesModule::class])
interface CuisinesComponent {
    fun application(): Application
    fun preferences(): RenvaLioPreferences
    fun inject(provider: PopularCuisinesContentDescriptionProvider)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): CuisinesComponent
    }
}
