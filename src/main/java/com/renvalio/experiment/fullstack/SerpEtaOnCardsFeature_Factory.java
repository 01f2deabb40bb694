/*
 * Supplies SerpEtaOnCardsFeature instances built from an ExperimentManager and a
 * FeatureFlagManager. Both arrive as providers that are stored and left unresolved until get. get
 * then fetches them and calls newInstance, which constructs a new feature, so the factory itself
 * keeps no feature state.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SerpEtaOnCardsFeature_Factory implements Factory<SerpEtaOnCardsFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public SerpEtaOnCardsFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static SerpEtaOnCardsFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new SerpEtaOnCardsFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static SerpEtaOnCardsFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new SerpEtaOnCardsFeature(experimentManager, featureFlagManager);
  }

  @Override
  public SerpEtaOnCardsFeature get() {
    // Both providers are queried on every call; any value they return, null included, is forwarded
    // without checks.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
