/*
 * Creates LocationSelectionFeature objects for Dagger from an experiment manager and a
 * feature-flag manager. The constructor and the static create() both just record the two
 * providers. get() resolves them on each call and hands the pair to newInstance(), which
 * constructs the feature without further checks.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSelectionFeature_Factory implements Factory<LocationSelectionFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * No argument is validated, so a null provider surfaces as a NullPointerException at the first
   * get(), not here.
   */
  public LocationSelectionFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LocationSelectionFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static LocationSelectionFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new LocationSelectionFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static LocationSelectionFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new LocationSelectionFeature(experimentManager, featureFlagManager);
  }
}
