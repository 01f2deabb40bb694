/*
 * Builds DeliveryAddressPostcodeOptionalFeature objects for Dagger from an ExperimentManager
 * provider and a FeatureFlagManager provider. Construction only stores the providers. Each get()
 * resolves both and passes the results through newInstance to the feature constructor, creating a
 * new feature every time.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeliveryAddressPostcodeOptionalFeature_Factory implements Factory<DeliveryAddressPostcodeOptionalFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public DeliveryAddressPostcodeOptionalFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Static alternative to the constructor taking the same two providers in the same order.
   */
  public static DeliveryAddressPostcodeOptionalFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new DeliveryAddressPostcodeOptionalFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static DeliveryAddressPostcodeOptionalFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new DeliveryAddressPostcodeOptionalFeature(experimentManager, featureFlagManager);
  }

  @Override
  public DeliveryAddressPostcodeOptionalFeature get() {
    // Values are taken from the providers at call time, so a provider that returns different
    // objects over time gives differently wired features.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
