/*
 * Dagger Factory that builds AllergyReminderDialogFeature from providers of the experiment manager
 * and the feature flag manager.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AllergyReminderDialogFeature_Factory implements Factory<AllergyReminderDialogFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public AllergyReminderDialogFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public AllergyReminderDialogFeature get() {
    // Requests both managers on every call and constructs a fresh feature from them, experiment
    // manager first.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Wraps the providers without calling them; values are pulled only in get.
   */
  public static AllergyReminderDialogFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new AllergyReminderDialogFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Constructs the feature directly from managers already in hand, in constructor order.
   */
  public static AllergyReminderDialogFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new AllergyReminderDialogFeature(experimentManager, featureFlagManager);
  }
}
