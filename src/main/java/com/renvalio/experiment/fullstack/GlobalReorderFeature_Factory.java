/*
 * Produces GlobalReorderFeature objects under Dagger's Factory interface from an
 * experiment-manager provider and a feature-flag-manager provider. Both are queried afresh on each
 * get(). The results go to newInstance(), the static path that also serves callers holding
 * ready-made managers.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalReorderFeature_Factory implements Factory<GlobalReorderFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  /**
   * Read only in get(); the reference is final and never replaced.
   */
  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GlobalReorderFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GlobalReorderFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static GlobalReorderFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GlobalReorderFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Performs no checks or caching and calls the feature constructor directly, so two calls give
   * two distinct objects.
   */
  public static GlobalReorderFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new GlobalReorderFeature(experimentManager, featureFlagManager);
  }
}
