/*
 * Dagger graph that builds a FlagPreferencesFactory from DebugExperimentFlagModule and the
 * bindings AppComponent exposes. It injects nothing, so callers pull the factory directly.
 */
package com.renvalio.configuration.flags.experiment.di

import com.renvalio.configuration.flags.FlagPreferencesFactory
import com.renvalio.di.AppComponent

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [DebugExperimentFlagModule::class]
)
interface DebugExperimentFlagComponent {

    fun flagPreferenceFactory(): FlagPreferencesFactory

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        fun build(): DebugExperimentFlagComponent
    }
}
