/*
 * Builds HighlightedAllergensInfoFeature objects through Dagger's Factory interface, drawing an
 * experiment manager and a feature-flag manager from two providers held since construction. Each
 * get() resolves both providers anew and delegates to newInstance(), which calls the feature
 * constructor and returns a distinct object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HighlightedAllergensInfoFeature_Factory implements Factory<HighlightedAllergensInfoFeature> {
  /**
   * Queried only inside get(), never during construction.
   */
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HighlightedAllergensInfoFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public HighlightedAllergensInfoFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static HighlightedAllergensInfoFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HighlightedAllergensInfoFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static, so code holding both managers can build the feature with no factory or providers.
   */
  public static HighlightedAllergensInfoFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new HighlightedAllergensInfoFeature(experimentManager, featureFlagManager);
  }
}
