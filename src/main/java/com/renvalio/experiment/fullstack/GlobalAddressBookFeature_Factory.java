/*
 * Creates GlobalAddressBookFeature objects from an ExperimentManager provider and a
 * FeatureFlagManager provider. get() resolves the two providers and hands their results to
 * newInstance, which calls the feature constructor. The factory caches nothing, so each get()
 * yields a separate feature.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GlobalAddressBookFeature_Factory implements Factory<GlobalAddressBookFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GlobalAddressBookFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Equivalent to the public constructor, taking the two providers in the same order.
   */
  public static GlobalAddressBookFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GlobalAddressBookFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static GlobalAddressBookFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new GlobalAddressBookFeature(experimentManager, featureFlagManager);
  }

  @Override
  public GlobalAddressBookFeature get() {
    // Both values are forwarded unchanged, in the order the feature constructor takes them.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
