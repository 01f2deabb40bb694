/*
 * Produces PlasticWasteInfoFeature objects on demand for dependency injection, using two stored
 * providers. Constructing the factory does no lookup, and the managers are fetched only in get.
 * get forwards them to newInstance, so a new feature is constructed on every call rather than
 * cached.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlasticWasteInfoFeature_Factory implements Factory<PlasticWasteInfoFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PlasticWasteInfoFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static PlasticWasteInfoFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PlasticWasteInfoFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Static path that builds the feature from managers the caller already has, skipping the
   * providers entirely; it only forwards its two arguments to the constructor.
   */
  public static PlasticWasteInfoFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new PlasticWasteInfoFeature(experimentManager, featureFlagManager);
  }

  @Override
  public PlasticWasteInfoFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
