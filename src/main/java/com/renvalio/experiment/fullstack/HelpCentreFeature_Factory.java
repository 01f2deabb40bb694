/*
 * Produces HelpCentreFeature instances for Dagger from three providers: an experiment manager, a
 * feature-flag manager and a CountryCode. get() resolves each provider once per call and forwards
 * the values through newInstance() to the feature's constructor. create() and the public
 * constructor both just store the providers and resolve nothing themselves.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpCentreFeature_Factory implements Factory<HelpCentreFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public HelpCentreFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public HelpCentreFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static HelpCentreFeature_Factory create(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new HelpCentreFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  /**
   * Can be called without any factory when the three values are already at hand. It adds no
   * checks, so a null argument reaches the feature constructor unchanged.
   */
  public static HelpCentreFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new HelpCentreFeature(experimentManager, featureFlagManager, countryCode);
  }
}
