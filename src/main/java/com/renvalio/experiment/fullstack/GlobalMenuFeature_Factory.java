/*
 * Creates GlobalMenuFeature objects for Dagger from three providers: an experiment manager, a
 * feature-flag manager and a CountryCode. The providers are kept from construction or from the
 * static create() route, and are queried only when get() is called. get() passes the three
 * results, in that order, to newInstance() and on to the feature's constructor.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalMenuFeature_Factory implements Factory<GlobalMenuFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * The country code is taken from its provider at every get(), so the feature receives whatever
   * value that binding yields at that moment.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public GlobalMenuFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public GlobalMenuFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static GlobalMenuFeature_Factory create(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new GlobalMenuFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  public static GlobalMenuFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new GlobalMenuFeature(experimentManager, featureFlagManager, countryCode);
  }
}
