/*
 * Builds MarketingOptInFeature objects under Dagger's Factory contract using two providers kept
 * from construction, one yielding an experiment manager and one a feature-flag manager. Each get()
 * takes a value from both and routes them through newInstance() to the feature constructor, so
 * every call returns a separate object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MarketingOptInFeature_Factory implements Factory<MarketingOptInFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public MarketingOptInFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public MarketingOptInFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static MarketingOptInFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new MarketingOptInFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Code that already has both managers can call this directly, bypassing the providers entirely.
   */
  public static MarketingOptInFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new MarketingOptInFeature(experimentManager, featureFlagManager);
  }
}
