/*
 * Creates PrepopulateNewAddressesFeature instances for a Dagger graph from an ExperimentManager
 * and a FeatureFlagManager, each reached through a Provider. The providers are held as given and
 * are not called until get runs. get then reads both and delegates to newInstance, which builds a
 * fresh feature each time.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PrepopulateNewAddressesFeature_Factory implements Factory<PrepopulateNewAddressesFeature> {
  /**
   * Kept as a Provider rather than a resolved manager so the lookup is deferred to each get call.
   */
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public PrepopulateNewAddressesFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static PrepopulateNewAddressesFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new PrepopulateNewAddressesFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static PrepopulateNewAddressesFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new PrepopulateNewAddressesFeature(experimentManager, featureFlagManager);
  }

  @Override
  public PrepopulateNewAddressesFeature get() {
    // Argument order must match newInstance and the feature constructor: experiment manager first,
    // flag manager second.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
