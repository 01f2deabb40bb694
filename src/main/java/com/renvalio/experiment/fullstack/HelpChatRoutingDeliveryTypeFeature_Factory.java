/*
 * Creates HelpChatRoutingDeliveryTypeFeature objects for Dagger from two providers, one for an
 * experiment manager and one for a feature-flag manager. The constructor and create() only keep
 * the providers. get() fetches a manager from each on every call and builds a new feature through
 * newInstance().
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HelpChatRoutingDeliveryTypeFeature_Factory implements Factory<HelpChatRoutingDeliveryTypeFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HelpChatRoutingDeliveryTypeFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    // Stored without validation, so a null provider fails only when get() dereferences it.
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * The experiment manager is requested before the feature-flag manager because Java evaluates
   * call arguments from left to right.
   */
  @Override
  public HelpChatRoutingDeliveryTypeFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static HelpChatRoutingDeliveryTypeFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HelpChatRoutingDeliveryTypeFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static HelpChatRoutingDeliveryTypeFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new HelpChatRoutingDeliveryTypeFeature(experimentManager, featureFlagManager);
  }
}
