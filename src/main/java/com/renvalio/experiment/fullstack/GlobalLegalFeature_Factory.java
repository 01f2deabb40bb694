/*
 * Supplies GlobalLegalFeature objects to Dagger. Inside get(), the two stored providers are asked
 * for an experiment manager and a feature-flag manager, which go straight to the feature's
 * constructor. Nothing is cached, so every get() yields a fresh feature.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalLegalFeature_Factory implements Factory<GlobalLegalFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GlobalLegalFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // Providers are stored without a null check, so a null one fails with a NullPointerException
    // only once get() calls it.
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GlobalLegalFeature get() {
    // Java evaluates arguments left to right, so the experiment manager is obtained before the
    // feature-flag manager.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static GlobalLegalFeature_Factory create(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GlobalLegalFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static GlobalLegalFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new GlobalLegalFeature(experimentManager, featureFlagManager);
  }
}
