/*
 * Creates DishRecommendationsOnHomeFeature from an ExperimentManager and a FeatureFlagManager by
 * calling its constructor directly, without a module in between. get resolves both providers on
 * each call, experiment manager first. Every call therefore builds a new feature object unless a
 * scope around this factory caches it.
 */
package com.renvalio.home.featureflags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DishRecommendationsOnHomeFeature_Factory implements Factory<DishRecommendationsOnHomeFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public DishRecommendationsOnHomeFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public DishRecommendationsOnHomeFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static DishRecommendationsOnHomeFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // Each create call returns a new factory bound to the two given providers.
    return new DishRecommendationsOnHomeFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static DishRecommendationsOnHomeFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    // There is no null check, unlike the module-backed factories: whatever the two managers are,
    // they go straight to the constructor.
    return new DishRecommendationsOnHomeFeature(experimentManager, featureFlagManager);
  }
}
