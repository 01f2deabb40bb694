/*
 * Builds SerpDynamicAcceptLanguageHeaderFeature objects from three providers: an
 * ExperimentManager, a FeatureFlagManager and a CountryCode. Besides the two managers, the feature
 * also receives the country code, which is resolved at the same moment as the managers. The
 * providers are stored untouched, and get reads all three in order and passes them to newInstance.
 * A new feature results on each call.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerpDynamicAcceptLanguageHeaderFeature_Factory implements Factory<SerpDynamicAcceptLanguageHeaderFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * The country code is fetched on each get call, so a provider whose value changes over time
   * gives each new feature the value current at its creation.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public SerpDynamicAcceptLanguageHeaderFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  public static SerpDynamicAcceptLanguageHeaderFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new SerpDynamicAcceptLanguageHeaderFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * The three parameters have distinct types, so passing them in the wrong order fails to compile
   * rather than miswiring the feature.
   */
  public static SerpDynamicAcceptLanguageHeaderFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager,
      CountryCode countryCode) {
    return new SerpDynamicAcceptLanguageHeaderFeature(experimentManager, featureFlagManager, countryCode);
  }

  @Override
  public SerpDynamicAcceptLanguageHeaderFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }
}
