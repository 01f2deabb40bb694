/*
 * Produces PayPalFeature objects for callers that hold a Factory. The stored providers are queried
 * on each get() and their managers passed to newInstance(), which does the actual construction.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds PayPalFeature from an experiment manager and a feature flag
 * manager. The providers are kept unresolved until get() is called.
 */
public final class PayPalFeature_Factory implements Factory<PayPalFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PayPalFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Each call builds a separate PayPalFeature; whether the managers inside it are shared depends
   * on what the providers return.
   */
  @Override
  public PayPalFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static shortcut equal to the public constructor, storing the providers unchanged.
   */
  public static PayPalFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PayPalFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature straight from managers, bypassing both providers.
   */
  public static PayPalFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new PayPalFeature(experimentManager, featureFlagManager);
  }
}
