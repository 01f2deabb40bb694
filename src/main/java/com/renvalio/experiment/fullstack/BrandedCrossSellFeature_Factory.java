/*
 * Dagger Factory that builds BrandedCrossSellFeature from providers of the experiment manager, the
 * feature flag manager and the country code.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrandedCrossSellFeature_Factory implements Factory<BrandedCrossSellFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public BrandedCrossSellFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public BrandedCrossSellFeature get() {
    // Each call pulls one value from all three providers and returns a new feature; the country
    // code is read per call, so the value in effect at that moment is used.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  /**
   * Only stores the three providers; none of them is consulted until get runs.
   */
  public static BrandedCrossSellFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new BrandedCrossSellFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Direct construction with the three values in constructor order: experiment manager, feature
   * flag manager, country code.
   */
  public static BrandedCrossSellFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new BrandedCrossSellFeature(experimentManager, featureFlagManager, countryCode);
  }
}
