/*
 * Makes SnowPlowTrackerFeature instances from two injected providers, one for each manager type.
 * The factory holds the providers in final fields and resolves them only when get is invoked,
 * passing the results to newInstance. Because newInstance always calls the constructor, callers
 * get a distinct feature on every get.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SnowPlowTrackerFeature_Factory implements Factory<SnowPlowTrackerFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public SnowPlowTrackerFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static SnowPlowTrackerFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new SnowPlowTrackerFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static SnowPlowTrackerFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new SnowPlowTrackerFeature(experimentManager, featureFlagManager);
  }

  @Override
  public SnowPlowTrackerFeature get() {
    // An exception from either provider surfaces from this call, and no feature object is created.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
