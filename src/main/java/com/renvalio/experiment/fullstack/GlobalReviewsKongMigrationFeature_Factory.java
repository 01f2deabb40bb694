/*
 * Builds the feature named in its Factory type argument for Dagger by pulling an experiment
 * manager, a feature-flag manager and a CountryCode from three stored providers. The providers are
 * fixed at construction or through create(). get() asks each provider for a value on every call.
 * newInstance() then passes the three values, in that order, to the feature's constructor and
 * returns the new object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalReviewsKongMigrationFeature_Factory implements Factory<GlobalReviewsKongMigrationFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Unlike the two-provider factories in this package, this one also gives the feature a country
   * code, which is read again on every get().
   */
  private final Provider<CountryCode> countryCodeProvider;

  public GlobalReviewsKongMigrationFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.countryCodeProvider = countryCodeProvider;
  }

  @Override
  public GlobalReviewsKongMigrationFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), countryCodeProvider.get());
  }

  public static GlobalReviewsKongMigrationFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<CountryCode> countryCodeProvider) {
    return new GlobalReviewsKongMigrationFeature_Factory(experimentManagerProvider, featureFlagManagerProvider, countryCodeProvider);
  }

  public static GlobalReviewsKongMigrationFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, CountryCode countryCode) {
    return new GlobalReviewsKongMigrationFeature(experimentManager, featureFlagManager, countryCode);
  }
}
