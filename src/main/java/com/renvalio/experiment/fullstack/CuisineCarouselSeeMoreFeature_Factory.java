/*
 * Turns two providers, one for an ExperimentManager and one for a FeatureFlagManager, into
 * CuisineCarouselSeeMoreFeature instances. The providers are stored once in final fields. Each
 * get() resolves both of them and constructs a new feature through the static newInstance.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CuisineCarouselSeeMoreFeature_Factory implements Factory<CuisineCarouselSeeMoreFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public CuisineCarouselSeeMoreFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static CuisineCarouselSeeMoreFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new CuisineCarouselSeeMoreFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Direct construction path that needs no providers; get() also funnels through it, so both paths
   * build the feature the same way.
   */
  public static CuisineCarouselSeeMoreFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new CuisineCarouselSeeMoreFeature(experimentManager, featureFlagManager);
  }

  @Override
  public CuisineCarouselSeeMoreFeature get() {
    // The experiment manager is resolved first, then the flag manager, on every call.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
