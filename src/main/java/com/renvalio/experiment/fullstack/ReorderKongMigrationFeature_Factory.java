/*
 * Provides ReorderKongMigrationFeature objects for dependency injection from two providers, one
 * for an ExperimentManager and one for a FeatureFlagManager. Its final fields hold the providers,
 * so the factory does not change once built. get resolves the providers on each call and hands
 * both to newInstance, which constructs a new feature, so no result is shared between calls.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReorderKongMigrationFeature_Factory implements Factory<ReorderKongMigrationFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public ReorderKongMigrationFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Equivalent to the public constructor; it adds no checks and no caching.
   */
  public static ReorderKongMigrationFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new ReorderKongMigrationFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static ReorderKongMigrationFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new ReorderKongMigrationFeature(experimentManager, featureFlagManager);
  }

  @Override
  public ReorderKongMigrationFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
