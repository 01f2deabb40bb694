/*
 * Dagger module that builds an OptimizelyPreferencesFactory from the injected ExperimentManager;
 * the provider has no scope annotation, so Dagger creates a new factory for each request.
 */
package com.renvalio.configuration.experiment.di

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.OptimizelyPreferencesFactory
import dagger.Module
import dagger.Provides

@Module
object DebugOptimizelyExperimentModule {
    @Provides
    fun provideOptimizelyPreferencesFactory(experimentManager: ExperimentManager) = OptimizelyPreferencesFactory(experimentManager)
}
