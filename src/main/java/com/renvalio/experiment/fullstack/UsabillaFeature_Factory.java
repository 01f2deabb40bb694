/*
 * Builds UsabillaFeature instances for injection from an ExperimentManager provider and a
 * FeatureFlagManager provider. Creating the factory does no lookups. get resolves both providers,
 * passes them to newInstance and returns the new feature that the constructor call produces,
 * without caching it.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsabillaFeature_Factory implements Factory<UsabillaFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public UsabillaFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static UsabillaFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new UsabillaFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static UsabillaFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    // Within this class the feature constructor is called only here, so get and direct callers
    // build the feature the same way.
    return new UsabillaFeature(experimentManager, featureFlagManager);
  }

  @Override
  public UsabillaFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
