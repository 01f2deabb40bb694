/*
 * Dagger Factory that builds CheckoutDeliveryTimeBandsFeature from providers of the experiment
 * manager, the feature flag manager and the country code.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutDeliveryTimeBandsFeature_Factory implements Factory<CheckoutDeliveryTimeBandsFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public CheckoutDeliveryTimeBandsFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public CheckoutDeliveryTimeBandsFeature get() {
    // Each call requests all three dependencies afresh and builds a new feature, so a changed
    // country code from the provider is seen by features created afterwards.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  /**
   * Only stores the three providers; they are first consulted when get runs.
   */
  public static CheckoutDeliveryTimeBandsFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new CheckoutDeliveryTimeBandsFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Direct construction from values already in hand: experiment manager, then feature flag
   * manager, then country code.
   */
  public static CheckoutDeliveryTimeBandsFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new CheckoutDeliveryTimeBandsFeature(experimentManager, featureFlagManager, countryCode);
  }
}
