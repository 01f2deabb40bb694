/*
 * Sets the single injected field of OptimizelyExperimentsFragment, its preferences factory, from a
 * provider. injectMembers resolves the provider once per call and hands the value to the static
 * method. DaggerDebugOptimizelyExperimentComponent calls that static method directly with a
 * factory it builds itself.
 */
package com.renvalio.configuration.experiment;

import com.renvalio.configuration.flags.OptimizelyPreferencesFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class OptimizelyExperimentsFragment_MembersInjector implements MembersInjector<OptimizelyExperimentsFragment> {
    private final Provider<OptimizelyPreferencesFactory> optimizelyPreferenceFactoryProvider;

    public OptimizelyExperimentsFragment_MembersInjector(Provider<OptimizelyPreferencesFactory> optimizelyPreferenceFactoryProvider) {
        this.optimizelyPreferenceFactoryProvider = optimizelyPreferenceFactoryProvider;
    }

    @Override
    public void injectMembers(OptimizelyExperimentsFragment instance) {
        injectOptimizelyPreferenceFactory(instance, optimizelyPreferenceFactoryProvider.get());
    }

    public static MembersInjector<OptimizelyExperimentsFragment> create(Provider<OptimizelyPreferencesFactory> optimizelyPreferenceFactoryProvider) {
        return new OptimizelyExperimentsFragment_MembersInjector(optimizelyPreferenceFactoryProvider);
    }

    @InjectedFieldSignature("com.renvalio.configuration.experiment.OptimizelyExperimentsFragment.optimizelyPreferenceFactory")
    public static void injectOptimizelyPreferenceFactory(OptimizelyExperimentsFragment instance, OptimizelyPreferencesFactory optimizelyPreferenceFactory) {
        // Plain field write with no null check; the field must be non-private for this
        // same-package assignment to compile.
        instance.optimizelyPreferenceFactory = optimizelyPreferenceFactory;
    }
}
