/*
 * Supplies Favourites2Feature instances to Dagger from two stored providers, one for an
 * ExperimentManager and one for a FeatureFlagManager. get() resolves both and delegates to
 * newInstance, which calls the feature constructor. A new feature is made on every call.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Favourites2Feature_Factory implements Factory<Favourites2Feature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public Favourites2Feature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static Favourites2Feature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new Favourites2Feature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature from managers the caller already holds; it does no provider lookup of its
   * own.
   */
  public static Favourites2Feature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new Favourites2Feature(experimentManager, featureFlagManager);
  }

  @Override
  public Favourites2Feature get() {
    // The experiment manager is fetched before the flag manager, and both are fetched afresh on
    // every call.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
