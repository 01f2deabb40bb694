/*
 * Creates PostOrderPromotionCardFeature from a country code, an experiment manager and a feature
 * flag manager. The providers are stored at construction and read only inside get(), which
 * forwards their values to newInstance; code that already holds the values can call newInstance
 * itself.
 */
package com.renvalio.offers.featureflags;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderPromotionCardFeature_Factory implements Factory<PostOrderPromotionCardFeature> {
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PostOrderPromotionCardFeature_Factory(
      Provider<CountryCode> countryCodeProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Asks the three providers on every call, country code first, then experiment manager, then flag
   * manager, and builds a new feature each time; if a provider throws, the ones after it are not
   * asked.
   */
  @Override
  public PostOrderPromotionCardFeature get() {
    return newInstance(
        countryCodeProvider.get(),
        experimentManagerProvider.get(),
        featureFlagManagerProvider.get());
  }

  /**
   * Only stores the providers; none of them is read until get() runs.
   */
  public static PostOrderPromotionCardFeature_Factory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PostOrderPromotionCardFeature_Factory(
        countryCodeProvider, experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Forwards its three arguments to the constructor in the same order, without checking them for
   * null.
   */
  public static PostOrderPromotionCardFeature newInstance(
      CountryCode countryCode,
      ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new PostOrderPromotionCardFeature(countryCode, experimentManager, featureFlagManager);
  }
}
