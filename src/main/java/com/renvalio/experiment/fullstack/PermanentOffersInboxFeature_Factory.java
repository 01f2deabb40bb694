/*
 * Builds PermanentOffersInboxFeature objects for a Dagger graph from three providers: an
 * ExperimentManager, a FeatureFlagManager and a CountryCode. The constructor and create only store
 * the providers, and nothing is resolved at that point. When get is called, it asks each provider
 * for a value and passes all three to newInstance. Because newInstance calls the feature
 * constructor, each get call makes a new feature object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PermanentOffersInboxFeature_Factory implements Factory<PermanentOffersInboxFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public PermanentOffersInboxFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static PermanentOffersInboxFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new PermanentOffersInboxFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Lets callers that already hold the three dependencies build the feature directly, in the same
   * argument order as the feature's constructor; no null checks are made here.
   */
  public static PermanentOffersInboxFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new PermanentOffersInboxFeature(experimentManager, featureFlagManager, countryCode);
  }

  @Override
  public PermanentOffersInboxFeature get() {
    // Providers are queried left to right on every call, so a provider that returns a different
    // object each time yields a feature wired to those fresh values.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }
}
