/*
 * Creates SerpDishSearchFeature instances on request. The two providers given at construction are
 * kept as final fields and read only in get. get obtains the experiment manager and the flag
 * manager and forwards them to newInstance. Since that method always calls the constructor, every
 * get yields a separate object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerpDishSearchFeature_Factory implements Factory<SerpDishSearchFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public SerpDishSearchFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static SerpDishSearchFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new SerpDishSearchFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Direct construction path that takes already resolved managers, in the same order that get
   * passes them.
   */
  public static SerpDishSearchFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new SerpDishSearchFeature(experimentManager, featureFlagManager);
  }

  @Override
  public SerpDishSearchFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
