/*
 * Dagger Factory that builds CallRestaurantButtonOrderDetailsFeature from providers of the
 * experiment manager, the feature flag manager and the country code.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CallRestaurantButtonOrderDetailsFeature_Factory implements Factory<CallRestaurantButtonOrderDetailsFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public CallRestaurantButtonOrderDetailsFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public CallRestaurantButtonOrderDetailsFeature get() {
    // Takes one value from each of the three providers on every call and constructs a new feature;
    // the argument order must match the constructor, with the country code last.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  /**
   * Static creation point that wraps the three providers without calling any of them.
   */
  public static CallRestaurantButtonOrderDetailsFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new CallRestaurantButtonOrderDetailsFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Constructs the feature directly from the three values, passed in the same order the
   * constructor declares.
   */
  public static CallRestaurantButtonOrderDetailsFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager,
      CountryCode countryCode) {
    return new CallRestaurantButtonOrderDetailsFeature(experimentManager, featureFlagManager, countryCode);
  }
}
