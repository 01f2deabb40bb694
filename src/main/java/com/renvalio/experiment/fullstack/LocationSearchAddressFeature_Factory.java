/*
 * Produces LocationSearchAddressFeature instances for Dagger. The factory stores an
 * experiment-manager provider and a feature-flag-manager provider and defers resolving them until
 * get(). get() then passes one value from each to newInstance(), which calls the feature
 * constructor and returns the new object.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LocationSearchAddressFeature_Factory implements Factory<LocationSearchAddressFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public LocationSearchAddressFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public LocationSearchAddressFeature get() {
    // Both providers are queried on every call, so repeated calls may receive the same or
    // different managers depending on their bindings, but always get a new feature.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static LocationSearchAddressFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new LocationSearchAddressFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static LocationSearchAddressFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new LocationSearchAddressFeature(experimentManager, featureFlagManager);
  }
}
