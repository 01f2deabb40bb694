/*
 * Supplies GrowthOfferFeature objects to Dagger, combining an experiment manager, a feature-flag
 * manager and a CountryCode taken from three providers. The providers are stored once and read
 * lazily: nothing is fetched until get(). get() gathers the three values left to right and hands
 * them to newInstance() for a direct constructor call.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GrowthOfferFeature_Factory implements Factory<GrowthOfferFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Kept as a provider rather than a value, so the country code is resolved at each get() rather
   * than when this factory is created.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public GrowthOfferFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public GrowthOfferFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static GrowthOfferFeature_Factory create(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new GrowthOfferFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  public static GrowthOfferFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new GrowthOfferFeature(experimentManager, featureFlagManager, countryCode);
  }
}
