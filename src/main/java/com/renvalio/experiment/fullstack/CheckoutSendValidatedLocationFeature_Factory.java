/*
 * Dagger Factory that builds CheckoutSendValidatedLocationFeature from an experiment manager
 * provider and a feature flag manager provider.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutSendValidatedLocationFeature_Factory implements Factory<CheckoutSendValidatedLocationFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public CheckoutSendValidatedLocationFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public CheckoutSendValidatedLocationFeature get() {
    // Each call pulls both managers, experiment manager first, and returns a newly constructed
    // feature; this class does not reuse instances.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Wraps the two providers for later use; no value is requested here.
   */
  public static CheckoutSendValidatedLocationFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new CheckoutSendValidatedLocationFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature straight from the two given managers in constructor order.
   */
  public static CheckoutSendValidatedLocationFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new CheckoutSendValidatedLocationFeature(experimentManager, featureFlagManager);
  }
}
