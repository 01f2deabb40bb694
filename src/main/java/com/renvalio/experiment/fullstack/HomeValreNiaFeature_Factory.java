/*
 * Implements Dagger's Factory: each get() call resolves the experiment-manager and
 * feature-flag-manager providers captured at construction. It passes the results through
 * newInstance() to the HomeValreNiaFeature constructor. create() is a static alias for the
 * constructor, and code that already holds both managers can call newInstance() on its own.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates HomeValreNiaFeature on request from two managers. It takes no country code.
 */
public final class HomeValreNiaFeature_Factory implements Factory<HomeValreNiaFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public HomeValreNiaFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * Nothing is cached here, so every call returns a new feature, built with whatever managers the
   * providers hand out at that moment.
   */
  @Override
  public HomeValreNiaFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static HomeValreNiaFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new HomeValreNiaFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static HomeValreNiaFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new HomeValreNiaFeature(experimentManager, featureFlagManager);
  }
}
