/*
 * Creates the feature named in its Factory type argument for Dagger from an experiment manager and
 * a feature-flag manager. Both managers come from providers saved by the constructor or create().
 * get() fetches them on every call and passes them to newInstance(), which constructs a new
 * feature each time.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GooglePayVoucherFeature_Factory implements Factory<GooglePayVoucherFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public GooglePayVoucherFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public GooglePayVoucherFeature get() {
    // No instance is kept between calls, so each get() returns a distinct feature.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }

  public static GooglePayVoucherFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new GooglePayVoucherFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static GooglePayVoucherFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new GooglePayVoucherFeature(experimentManager, featureFlagManager);
  }
}
