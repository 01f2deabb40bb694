/*
 * Dagger Factory that builds BuildDateVersionCheckFeature from an experiment manager provider and
 * a feature flag manager provider.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BuildDateVersionCheckFeature_Factory implements Factory<BuildDateVersionCheckFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public BuildDateVersionCheckFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public BuildDateVersionCheckFeature get() {
    // Every call creates a separate feature from a fresh pull of both providers, experiment
    // manager first; nothing is cached here.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Holds on to the two providers; they are not used until get is called.
   */
  public static BuildDateVersionCheckFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new BuildDateVersionCheckFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature from two managers the caller already holds.
   */
  public static BuildDateVersionCheckFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new BuildDateVersionCheckFeature(experimentManager, featureFlagManager);
  }
}
