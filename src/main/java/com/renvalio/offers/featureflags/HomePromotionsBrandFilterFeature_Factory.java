/*
 * Creates HomePromotionsBrandFilterFeature from an experiment manager and a feature flag manager,
 * either through get() over stored providers or through the static newInstance with ready values.
 */
package com.renvalio.offers.featureflags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePromotionsBrandFilterFeature_Factory implements Factory<HomePromotionsBrandFilterFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HomePromotionsBrandFilterFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Reads the experiment manager provider and then the flag manager provider each time, so every
   * call returns a new feature built from the providers' values at that moment.
   */
  @Override
  public HomePromotionsBrandFilterFeature get() {
    return newInstance(
        experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static HomePromotionsBrandFilterFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomePromotionsBrandFilterFeature_Factory(
        experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Hands both managers to the constructor unchanged; a null argument is not rejected here.
   */
  public static HomePromotionsBrandFilterFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new HomePromotionsBrandFilterFeature(experimentManager, featureFlagManager);
  }
}
