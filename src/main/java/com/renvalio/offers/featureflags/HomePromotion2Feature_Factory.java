/*
 * Creates HomePromotion2Feature from a country code, SharedPreferences, an experiment manager and
 * a feature flag manager. It keeps four providers and reads them only when get() asks for an
 * instance; the static newInstance builds one from values already in hand.
 */
package com.renvalio.offers.featureflags;

import android.content.SharedPreferences;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePromotion2Feature_Factory implements Factory<HomePromotion2Feature> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<SharedPreferences> sharedPreferencesProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HomePromotion2Feature_Factory(
      Provider<CountryCode> countryCodeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.sharedPreferencesProvider = sharedPreferencesProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Every call reads all four providers, in the order country code, preferences, experiment
   * manager, flag manager, and builds a fresh feature. Nothing is cached here, so any caching
   * depends on the providers themselves.
   */
  @Override
  public HomePromotion2Feature get() {
    return newInstance(
        countryCodeProvider.get(),
        sharedPreferencesProvider.get(),
        experimentManagerProvider.get(),
        featureFlagManagerProvider.get());
  }

  /**
   * Only wraps the four providers; no value is read from them until get() runs.
   */
  public static HomePromotion2Feature_Factory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<SharedPreferences> sharedPreferencesProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomePromotion2Feature_Factory(
        countryCodeProvider,
        sharedPreferencesProvider,
        experimentManagerProvider,
        featureFlagManagerProvider);
  }

  /**
   * Passes its arguments straight to the HomePromotion2Feature constructor in the same order, with
   * no null checks in between.
   */
  public static HomePromotion2Feature newInstance(
      CountryCode countryCode,
      SharedPreferences sharedPreferences,
      ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new HomePromotion2Feature(
        countryCode, sharedPreferences, experimentManager, featureFlagManager);
  }
}
