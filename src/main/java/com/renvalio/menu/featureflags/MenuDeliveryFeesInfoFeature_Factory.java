/*
 * Builds MenuDeliveryFeesInfoFeature objects from an ExperimentManager and a FeatureFlagManager,
 * both taken from providers held by the factory. create() returns a new factory wrapping the given
 * providers, and get() reads each provider once, experiment manager first, then passes both to a
 * fresh feature object.
 */
package com.renvalio.menu.featureflags;

import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MenuDeliveryFeesInfoFeature_Factory implements Factory<MenuDeliveryFeesInfoFeature> {
  private final Provider<ExperimentManager> experimentManagerProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public MenuDeliveryFeesInfoFeature_Factory(Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.experimentManagerProvider = experimentManagerProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  public static MenuDeliveryFeesInfoFeature_Factory create(
      Provider<ExperimentManager> experimentManagerProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new MenuDeliveryFeesInfoFeature_Factory(experimentManagerProvider, featureFlagManagerProvider);
  }

  public static MenuDeliveryFeesInfoFeature newInstance(ExperimentManager experimentManager,
      FeatureFlagManager featureFlagManager) {
    return new MenuDeliveryFeesInfoFeature(experimentManager, featureFlagManager);
  }

  @Override
  public MenuDeliveryFeesInfoFeature get() {
    // The providers are read on every get() rather than at factory creation, so a feature built
    // later receives whatever manager instances the bindings supply at that time.
    return newInstance(experimentManagerProvider.get(), featureFlagManagerProvider.get());
  }
}
