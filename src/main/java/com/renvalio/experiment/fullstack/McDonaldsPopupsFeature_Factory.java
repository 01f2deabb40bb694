/*
 * Supplies the feature named in its Factory type argument to Dagger, building it from an
 * experiment manager and a feature-flag manager. Both come from providers saved by the constructor
 * or create(). get() resolves them on each call and forwards them to newInstance(), which
 * constructs and returns a new feature.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class McDonaldsPopupsFeature_Factory implements Factory<McDonaldsPopupsFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * Used only by get(); final, so fixed for the factory's lifetime.
   */
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public McDonaldsPopupsFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Nothing is cached, so calling get() twice produces two feature objects.
   */
  @Override
  public McDonaldsPopupsFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static McDonaldsPopupsFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new McDonaldsPopupsFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static McDonaldsPopupsFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new McDonaldsPopupsFeature(experimentManager, featureFlagManager);
  }
}
