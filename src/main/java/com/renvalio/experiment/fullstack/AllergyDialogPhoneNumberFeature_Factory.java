/*
 * Dagger Factory that builds AllergyDialogPhoneNumberFeature from providers of the experiment
 * manager and the feature flag manager.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergyDialogPhoneNumberFeature_Factory implements Factory<AllergyDialogPhoneNumberFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AllergyDialogPhoneNumberFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AllergyDialogPhoneNumberFeature get() {
    // Each call pulls both managers from their providers, in constructor order, and returns a new
    // feature instance rather than a cached one.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Keeps the providers for later; nothing is requested from them at this point.
   */
  public static AllergyDialogPhoneNumberFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AllergyDialogPhoneNumberFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Builds the feature straight from two managers the caller already has.
   */
  public static AllergyDialogPhoneNumberFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new AllergyDialogPhoneNumberFeature(experimentManager, featureFlagManager);
  }
}
