/*
 * Builds the feature named in its Factory type argument for Dagger, using an experiment manager, a
 * feature-flag manager and a CountryCode, each drawn from a stored provider. Construction only
 * records the providers. get() resolves all three on each call and delegates to newInstance(),
 * which calls the feature constructor with the same argument order.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalMenuKongMigrationFeature_Factory implements Factory<GlobalMenuKongMigrationFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<CountryCode> countryCodeProvider;

  public GlobalMenuKongMigrationFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public GlobalMenuKongMigrationFeature get() {
    // Arguments run left to right, so the experiment manager is fetched first and the country code
    // last, and each get() fetches all three again.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static GlobalMenuKongMigrationFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new GlobalMenuKongMigrationFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  public static GlobalMenuKongMigrationFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new GlobalMenuKongMigrationFeature(experimentManager, featureFlagManager, countryCode);
  }
}
