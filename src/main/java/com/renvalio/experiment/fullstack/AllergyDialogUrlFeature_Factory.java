/*
 * Dagger Factory that builds AllergyDialogUrlFeature from an experiment manager provider and a
 * feature flag manager provider.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergyDialogUrlFeature_Factory implements Factory<AllergyDialogUrlFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AllergyDialogUrlFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AllergyDialogUrlFeature get() {
    // A new feature object per call, built from one value of each provider with the experiment
    // manager passed first.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Static entry that only stores the two providers; they are first used when get runs.
   */
  public static AllergyDialogUrlFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AllergyDialogUrlFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Skips the providers and constructs the feature from the given managers.
   */
  public static AllergyDialogUrlFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new AllergyDialogUrlFeature(experimentManager, featureFlagManager);
  }
}
