/*
 * Dagger graph for the feature flag screen. DebugFeatureFlagModule and AppComponent's exposed
 * bindings supply FlagPreferencesFactory, both to callers and to FeatureFlagFragment's injected
 * fields.
 */
package com.renvalio.configuration.flags.feature.di

import com.renvalio.configuration.flags.FlagPreferencesFactory
import com.renvalio.configuration.flags.feature.FeatureFlagFragment
import com.renvalio.di.AppComponent

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [DebugFeatureFlagModule::class]
)
interface DebugFeatureFlagComponent {

    fun flagPreferenceFactory(): FlagPreferencesFactory

    fun inject(fragment: FeatureFlagFragment)

    @Component.Builder
    interface Builder {
        // Required: build() fails without it.
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): DebugFeatureFlagComponent
    }
}
