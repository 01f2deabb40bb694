/*
 * Supplies MenuDishShowcasePopularFeature objects on demand from two stored providers. Callers can
 * build this factory directly or through create(), and get() goes through newInstance(), so both
 * routes construct the feature the same way.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new MenuDishShowcasePopularFeature built from the experiment manager and the
 * feature flag manager.
 */
public final class MenuDishShowcasePopularFeature_Factory implements Factory<MenuDishShowcasePopularFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public MenuDishShowcasePopularFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * The experiment manager is fetched before the feature flag manager, and nothing is cached here.
   * A provider that yields fresh managers therefore gives each feature its own.
   */
  @Override
  public MenuDishShowcasePopularFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static MenuDishShowcasePopularFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new MenuDishShowcasePopularFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  /**
   * Lets a caller that already holds both managers build the feature without any provider.
   */
  public static MenuDishShowcasePopularFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new MenuDishShowcasePopularFeature(experimentManager, featureFlagManager);
  }
}
