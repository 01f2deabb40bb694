/*
 * Builds InflightStatusKongFeature objects for Dagger from an ExperimentManager and a
 * FeatureFlagManager, both held as providers. create() and the public constructor only store the
 * two providers. get() pulls one value from each provider and hands both to newInstance, which
 * calls the feature's constructor.
 */
package com.renvalio.checkout.features;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InflightStatusKongFeature_Factory implements Factory<InflightStatusKongFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public InflightStatusKongFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static InflightStatusKongFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new InflightStatusKongFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static InflightStatusKongFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new InflightStatusKongFeature(experimentManager, featureFlagManager);
  }

  /**
   * Queries both providers on every call, so each call yields a fresh feature object. The
   * experiment manager is fetched before the flag manager, which matches the constructor's
   * argument order.
   */
  @Override
  public InflightStatusKongFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
