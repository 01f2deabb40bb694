/*
 * Hands out PubNubOrderStatusFeature objects built from two injected managers. The providers
 * passed to create or the constructor are stored unchanged. get resolves the experiment manager
 * and then the flag manager and passes them to newInstance. No instance is cached, so each call
 * yields a new one.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PubNubOrderStatusFeature_Factory implements Factory<PubNubOrderStatusFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PubNubOrderStatusFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static PubNubOrderStatusFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PubNubOrderStatusFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature straight from managers the caller already holds, bypassing the stored
   * providers; the arguments reach the constructor unchecked.
   */
  public static PubNubOrderStatusFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new PubNubOrderStatusFeature(experimentManager, featureFlagManager);
  }

  @Override
  public PubNubOrderStatusFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
