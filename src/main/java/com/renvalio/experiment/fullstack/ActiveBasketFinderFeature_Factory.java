/*
 * Dagger Factory that builds ActiveBasketFinderFeature from an experiment manager provider and a
 * feature flag manager provider.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ActiveBasketFinderFeature_Factory implements Factory<ActiveBasketFinderFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ActiveBasketFinderFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public ActiveBasketFinderFeature get() {
    // Every call takes one value from each provider, experiment manager first, and constructs a
    // new feature object; no instance is kept here.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Only wraps the two providers; neither is consulted until get runs.
   */
  public static ActiveBasketFinderFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ActiveBasketFinderFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Direct construction for callers that already hold both managers, passed in constructor order.
   */
  public static ActiveBasketFinderFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new ActiveBasketFinderFeature(experimentManager, featureFlagManager);
  }
}
