/*
 * Builds GeocodableDeliveryBasketFeature objects from three providers: an ExperimentManager, a
 * FeatureFlagManager and a CountryCode. The providers are fixed at construction. Each get()
 * resolves them in that order and passes the three values through newInstance to the feature
 * constructor. Because nothing is cached, two calls can yield features with different country
 * codes if the country provider changes its answer.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodableDeliveryBasketFeature_Factory implements Factory<GeocodableDeliveryBasketFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Extra country dependency on top of the two managers, resolved per call like them.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public GeocodableDeliveryBasketFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static GeocodableDeliveryBasketFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new GeocodableDeliveryBasketFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Forwards positionally to the GeocodableDeliveryBasketFeature constructor; neither the order
   * nor the values are changed.
   */
  public static GeocodableDeliveryBasketFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager,
      CountryCode countryCode) {
    return new GeocodableDeliveryBasketFeature(experimentManager, featureFlagManager, countryCode);
  }

  @Override
  public GeocodableDeliveryBasketFeature get() {
    // Three provider lookups per call, left to right: experiment manager, flag manager, then
    // country code.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }
}
