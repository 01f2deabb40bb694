/*
 * Supplies an OptimizelyPreferencesFactory made from an ExperimentManager by delegating to the
 * DebugOptimizelyExperimentModule singleton. get() resolves the manager on every call. The static
 * method is also called directly by DaggerDebugOptimizelyExperimentComponent, which passes a
 * manager taken from the app component.
 */
package com.renvalio.configuration.experiment.di;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.OptimizelyPreferencesFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DebugOptimizelyExperimentModule_ProvideOptimizelyPreferencesFactoryFactory implements Factory<OptimizelyPreferencesFactory> {

    private final Provider<ExperimentManager> experimentManagerProvider;

    public DebugOptimizelyExperimentModule_ProvideOptimizelyPreferencesFactoryFactory(Provider<ExperimentManager> experimentManagerProvider) {
        this.experimentManagerProvider = experimentManagerProvider;
    }

    @Override
    public OptimizelyPreferencesFactory get() {
        return provideOptimizelyPreferencesFactory(experimentManagerProvider.get());
    }

    public static DebugOptimizelyExperimentModule_ProvideOptimizelyPreferencesFactoryFactory create(Provider<ExperimentManager> experimentManagerProvider) {
        return new DebugOptimizelyExperimentModule_ProvideOptimizelyPreferencesFactoryFactory(experimentManagerProvider);
    }

    public static OptimizelyPreferencesFactory provideOptimizelyPreferencesFactory(ExperimentManager manager) {
        // A null factory from the module throws NullPointerException with this message, so
        // injected fields never receive null through this path.
        return Preconditions.checkNotNull(DebugOptimizelyExperimentModule.INSTANCE.provideOptimizelyPreferencesFactory(manager), "Cannot return null from a non-@Nullable @Provides method");
    }
}
