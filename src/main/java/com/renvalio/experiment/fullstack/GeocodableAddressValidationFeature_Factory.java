/*
 * Produces GeocodableAddressValidationFeature objects for Dagger. The factory keeps an
 * ExperimentManager provider and a FeatureFlagManager provider. On each get() it resolves both and
 * passes them through newInstance to the feature constructor, so every call returns a separate
 * feature.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GeocodableAddressValidationFeature_Factory implements Factory<GeocodableAddressValidationFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  /**
   * Only stores the providers; neither manager is requested until get() runs.
   */
  public GeocodableAddressValidationFeature_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static GeocodableAddressValidationFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GeocodableAddressValidationFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static GeocodableAddressValidationFeature newInstance(
      ExperimentManager experimentManager, FeatureFlagManager featureFlagManager) {
    return new GeocodableAddressValidationFeature(experimentManager, featureFlagManager);
  }

  @Override
  public GeocodableAddressValidationFeature get() {
    // Whatever each provider returns is forwarded unchanged, in declaration order.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
