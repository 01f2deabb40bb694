/*
 * Supplies FeatureServiceInformation to Dagger by combining an ExperimentManager, a
 * FeatureFlagManager and an Environment. create() wraps the three providers without resolving
 * them, and get() resolves each one on every call and hands the values to newInstance. newInstance
 * is the one place that calls the constructor, so callers that already hold instances can skip the
 * providers.
 */
package com.renvalio.appsupport.version.flags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FeatureServiceInformation_Factory implements Factory<FeatureServiceInformation> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  private final Provider<Environment> environmentProvider;

  public FeatureServiceInformation_Factory(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Environment> environmentProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
    this.environmentProvider = environmentProvider;
  }

  @Override
  public FeatureServiceInformation get() {
    // Each call to get() asks the providers again, so whether two results share managers depends
    // on how those providers are scoped, not on this factory.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get(), environmentProvider.get());
  }

  public static FeatureServiceInformation_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider,
      Provider<Environment> environmentProvider) {
    return new FeatureServiceInformation_Factory(experimentManagerProvider, featureFlagManagerProvider, environmentProvider);
  }

  public static FeatureServiceInformation newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager, Environment environment) {
    return new FeatureServiceInformation(experimentManager, featureFlagManager, environment);
  }
}
