/*
 * Builds the feature named in its Factory type argument for Dagger out of an experiment manager
 * and a feature-flag manager. The two providers are stored by the constructor or by create(). Only
 * get() resolves them, once per call, before newInstance() invokes the feature constructor with
 * both values.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HungryJacksProductImageFeature_Factory implements Factory<HungryJacksProductImageFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HungryJacksProductImageFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public HungryJacksProductImageFeature get() {
    // A fresh feature comes back on every call, and the experiment manager is fetched first
    // because arguments evaluate left to right.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static HungryJacksProductImageFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HungryJacksProductImageFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static HungryJacksProductImageFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new HungryJacksProductImageFeature(experimentManager, featureFlagManager);
  }
}
