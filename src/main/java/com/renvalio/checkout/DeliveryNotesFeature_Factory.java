/*
 * Lets Dagger construct DeliveryNotesFeature from an ExperimentManager and a FeatureFlagManager.
 * The two providers are kept from the constructor or from create() and are dereferenced only when
 * get() runs, so building the factory resolves neither dependency. get() then passes both values
 * to newInstance, the single place that calls the constructor.
 */
package com.renvalio.checkout;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryNotesFeature_Factory implements Factory<DeliveryNotesFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public DeliveryNotesFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public DeliveryNotesFeature get() {
    // Java evaluates arguments left to right, so the experiment manager is resolved before the
    // feature flag manager, matching the constructor's parameter order.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static DeliveryNotesFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new DeliveryNotesFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static path that skips the providers, for callers that already hold both managers.
   */
  public static DeliveryNotesFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new DeliveryNotesFeature(experimentManager, featureFlagManager);
  }
}
