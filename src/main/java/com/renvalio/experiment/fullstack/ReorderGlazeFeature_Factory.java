/*
 * Builds ReorderGlazeFeature instances from a stored ExperimentManager provider and a stored
 * FeatureFlagManager provider. Nothing is looked up when the factory is made. Each get asks both
 * providers for a value and passes the pair to newInstance, which constructs a fresh feature every
 * time.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderGlazeFeature_Factory implements Factory<ReorderGlazeFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ReorderGlazeFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static ReorderGlazeFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ReorderGlazeFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static ReorderGlazeFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new ReorderGlazeFeature(experimentManager, featureFlagManager);
  }

  @Override
  public ReorderGlazeFeature get() {
    // If either provider throws, get propagates the exception and no feature is built.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
