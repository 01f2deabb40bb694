/*
 * Creates HomeOfferBannerFeature from an experiment manager and a feature flag manager, either
 * lazily through stored providers or directly through the static newInstance.
 */
package com.renvalio.offers.featureflags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeOfferBannerFeature_Factory implements Factory<HomeOfferBannerFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HomeOfferBannerFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Reads the experiment manager provider and then the flag manager provider on each call, so
   * repeated calls give separate feature objects built from the providers' current values.
   */
  @Override
  public HomeOfferBannerFeature get() {
    return newInstance(
        experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Only stores the providers; neither is asked for a value until get() runs.
   */
  public static HomeOfferBannerFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomeOfferBannerFeature_Factory(
        experimentManagerProvider, featureFlagManagerProvider);
  }

  public static HomeOfferBannerFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new HomeOfferBannerFeature(experimentManager, featureFlagManager);
  }
}
