/*
 * Produces SerpRefineWidgetFeature objects for a Dagger graph. The constructor and the static
 * create both only store the two providers. get resolves the experiment manager and then the flag
 * manager and passes them to newInstance. newInstance calls the feature constructor and returns a
 * fresh instance each time.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerpRefineWidgetFeature_Factory implements Factory<SerpRefineWidgetFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public SerpRefineWidgetFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static SerpRefineWidgetFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new SerpRefineWidgetFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Lets code that already holds both managers construct the feature without going through the
   * providers.
   */
  public static SerpRefineWidgetFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new SerpRefineWidgetFeature(experimentManager, featureFlagManager);
  }

  @Override
  public SerpRefineWidgetFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
