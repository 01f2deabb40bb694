/*
 * Supplies LocateMeFeature objects to Dagger from two stored providers, one for an experiment
 * manager and one for a feature-flag manager. get() resolves both at call time and forwards them
 * to newInstance(), which constructs the feature directly and keeps nothing.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocateMeFeature_Factory implements Factory<LocateMeFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public LocateMeFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // The fields are final and set only here, so the providers a factory uses never change after
    // construction.
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LocateMeFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static LocateMeFeature_Factory create(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new LocateMeFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Usable without a factory when both managers already exist.
   */
  public static LocateMeFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new LocateMeFeature(experimentManager, featureFlagManager);
  }
}
