/*
 * Supplies RecommendedRestaurantsSeeAllFeature objects to a Dagger graph. Two providers, for an
 * ExperimentManager and a FeatureFlagManager, are stored at construction and resolved only inside
 * get. get passes the results to newInstance, which calls the feature constructor. The factory
 * keeps no instance of its own, so each get returns a new one.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedRestaurantsSeeAllFeature_Factory implements Factory<RecommendedRestaurantsSeeAllFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public RecommendedRestaurantsSeeAllFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static RecommendedRestaurantsSeeAllFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new RecommendedRestaurantsSeeAllFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Usable without a factory object when both managers are already at hand; values, null included,
   * reach the constructor exactly as passed.
   */
  public static RecommendedRestaurantsSeeAllFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new RecommendedRestaurantsSeeAllFeature(experimentManager, featureFlagManager);
  }

  @Override
  public RecommendedRestaurantsSeeAllFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
