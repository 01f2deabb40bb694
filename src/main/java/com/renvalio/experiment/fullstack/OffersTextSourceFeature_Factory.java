/*
 * The constructor only stores the two providers; each get() asks both for a manager and hands the
 * pair to newInstance(). The static create() and newInstance() let callers skip the constructor or
 * skip the providers altogether.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new OffersTextSourceFeature built from the experiment manager and the
 * feature flag manager.
 */
public final class OffersTextSourceFeature_Factory implements Factory<OffersTextSourceFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public OffersTextSourceFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  /**
   * No instance is kept between calls, so each call here returns a distinct
   * OffersTextSourceFeature.
   */
  @Override
  public OffersTextSourceFeature get() {
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  /**
   * Same as calling the constructor; neither provider is asked for a value here.
   */
  public static OffersTextSourceFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new OffersTextSourceFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static OffersTextSourceFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new OffersTextSourceFeature(experimentManager, featureFlagManager);
  }
}
