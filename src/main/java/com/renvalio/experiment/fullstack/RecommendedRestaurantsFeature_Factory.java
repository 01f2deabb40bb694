/*
 * Makes RecommendedRestaurantsFeature instances for injection from an ExperimentManager provider
 * and a FeatureFlagManager provider. Holding providers instead of the managers delays their
 * resolution until get. get fetches both and routes them through newInstance. Because newInstance
 * always calls the constructor, repeated get calls give separate objects.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedRestaurantsFeature_Factory implements Factory<RecommendedRestaurantsFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public RecommendedRestaurantsFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Static counterpart to the constructor that only wraps the two providers in a new factory.
   */
  public static RecommendedRestaurantsFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new RecommendedRestaurantsFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static RecommendedRestaurantsFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new RecommendedRestaurantsFeature(experimentManager, featureFlagManager);
  }

  @Override
  public RecommendedRestaurantsFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
