/*
 * Dagger graph for the Optimizely experiments screen. It builds OptimizelyPreferencesFactory from
 * its module plus the bindings AppComponent exposes, and injects OptimizelyExperimentsFragment.
 */
package com.renvalio.configuration.experiment.di

import com.renvalio.configuration.experiment.OptimizelyExperimentsFragment
import com.renvalio.configuration.flags.OptimizelyPreferencesFactory
import com.renvalio.di.AppComponent

import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [DebugOptimizelyExperimentModule::class]
)
interface DebugOptimizelyExperimentComponent {

    fun optimizelyPreferencesFactory(): OptimizelyPreferencesFactory

    fun inject(fragment: OptimizelyExperimentsFragment)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder

        // Dagger's generated builder throws if appComponent was not set before this.
        fun build(): DebugOptimizelyExperimentComponent
    }
}
