/*
 * Supplies GlobalAccountFeature instances from an ExperimentManager provider and a
 * FeatureFlagManager provider. get() resolves both on every call and routes them through
 * newInstance to the feature constructor. Each call therefore produces a distinct feature.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAccountFeature_Factory implements Factory<GlobalAccountFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GlobalAccountFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static GlobalAccountFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GlobalAccountFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Direct construction from ready managers; get() uses this same method after resolving its
   * providers.
   */
  public static GlobalAccountFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new GlobalAccountFeature(experimentManager, featureFlagManager);
  }

  @Override
  public GlobalAccountFeature get() {
    // The experiment manager is resolved first, then the flag manager, and neither is reused from
    // an earlier call.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
