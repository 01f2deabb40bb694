/*
 * Creates MenuBusyBannerTextFeature objects for Dagger from three providers: an experiment
 * manager, a feature-flag manager and a CountryCode. The providers are only stored when the
 * factory is built, directly or by create(). get() resolves all three on each call, in that order,
 * and passes them to newInstance(), which calls the feature constructor and returns a new object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuBusyBannerTextFeature_Factory implements Factory<MenuBusyBannerTextFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Read on each get() instead of once, so a feature built later receives whatever country code
   * its provider yields at that time.
   */
  private final Provider<CountryCode> countryCodeProvider;

  public MenuBusyBannerTextFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public MenuBusyBannerTextFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static MenuBusyBannerTextFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new MenuBusyBannerTextFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  public static MenuBusyBannerTextFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new MenuBusyBannerTextFeature(experimentManager, featureFlagManager, countryCode);
  }
}
