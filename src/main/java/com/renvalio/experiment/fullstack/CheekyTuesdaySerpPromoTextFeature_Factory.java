/*
 * Supplies CheekyTuesdaySerpPromoTextFeature instances through Dagger's Factory interface. The
 * constructor only stores two providers. get() asks each provider for its current value and hands
 * both to newInstance, which calls the feature constructor. The factory keeps no feature of its
 * own, so every get() yields a new object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheekyTuesdaySerpPromoTextFeature_Factory implements Factory<CheekyTuesdaySerpPromoTextFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * No provider is called here, so creating the factory does not yet require either manager to be
   * available.
   */
  public CheekyTuesdaySerpPromoTextFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static CheekyTuesdaySerpPromoTextFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new CheekyTuesdaySerpPromoTextFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static CheekyTuesdaySerpPromoTextFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new CheekyTuesdaySerpPromoTextFeature(experimentManager, featureFlagManager);
  }

  @Override
  public CheekyTuesdaySerpPromoTextFeature get() {
    // Both providers are queried again on every call, experiment manager first.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
