/*
 * Produces CrossSellFeature objects from three injected sources: an ExperimentManager, a
 * FeatureFlagManager and a CountryCode. get() resolves all three providers on each call, in that
 * order, and passes the results through newInstance to the feature constructor. The country code a
 * new feature receives is therefore whatever the country provider yields at that moment.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSellFeature_Factory implements Factory<CrossSellFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Third dependency beside the two managers; like them, it is read afresh on every get() rather
   * than captured once.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public CrossSellFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static CrossSellFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new CrossSellFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Forwards the three values positionally to the CrossSellFeature constructor, with no checks or
   * defaults added.
   */
  public static CrossSellFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new CrossSellFeature(experimentManager, featureFlagManager, countryCode);
  }

  @Override
  public CrossSellFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }
}
