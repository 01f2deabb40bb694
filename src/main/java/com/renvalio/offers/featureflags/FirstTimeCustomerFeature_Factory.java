/*
 * Creates FirstTimeCustomerFeature from an experiment manager and a feature flag manager. get()
 * pulls both from providers, while the static newInstance takes them directly.
 */
package com.renvalio.offers.featureflags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstTimeCustomerFeature_Factory implements Factory<FirstTimeCustomerFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public FirstTimeCustomerFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Asks both providers on every call, experiment manager first because Java evaluates arguments
   * left to right, and returns a new instance each time.
   */
  @Override
  public FirstTimeCustomerFeature get() {
    return newInstance(
        experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static FirstTimeCustomerFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new FirstTimeCustomerFeature_Factory(
        experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * DaggerOffersComponent builds this feature by calling the constructor itself with the
   * AppComponent's managers rather than going through this method.
   */
  public static FirstTimeCustomerFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new FirstTimeCustomerFeature(experimentManager, featureFlagManager);
  }
}
