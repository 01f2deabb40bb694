/*
 * Creates CheckoutNavigator instances for dependency injection from three providers: a checkout
 * data mapper, a popups feature and a FeatureFlagManager. The constructor and create() only store
 * the providers; they are resolved inside get(), which hands the three values to newInstance() and
 * so builds a new navigator each time.
 */
package com.renvalio.menu.viewmodel.navigator;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.McDonaldsPopupsFeature;
import com.renvalio.menu.model.mapper.DisplayCheckoutDataMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckoutNavigator_Factory implements Factory<CheckoutNavigator> {
  private final Provider<DisplayCheckoutDataMapper> checkoutDataMapperProvider;

  private final Provider<McDonaldsPopupsFeature> popupsFeatureProvider;

  private final Provider<FeatureFlagManager> featureFlagManagerProvider;

  public CheckoutNavigator_Factory(
      Provider<DisplayCheckoutDataMapper> checkoutDataMapperProvider,
      Provider<McDonaldsPopupsFeature> popupsFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    this.checkoutDataMapperProvider = checkoutDataMapperProvider;
    this.popupsFeatureProvider = popupsFeatureProvider;
    this.featureFlagManagerProvider = featureFlagManagerProvider;
  }

  @Override
  public CheckoutNavigator get() {
    // Resolution order is mapper, popups feature, then flag manager; if any provider throws, no
    // navigator is created.
    return newInstance(
        checkoutDataMapperProvider.get(), popupsFeatureProvider.get(), featureFlagManagerProvider.get());
  }

  public static CheckoutNavigator_Factory create(
      Provider<DisplayCheckoutDataMapper> checkoutDataMapperProvider,
      Provider<McDonaldsPopupsFeature> popupsFeatureProvider,
      Provider<FeatureFlagManager> featureFlagManagerProvider) {
    return new CheckoutNavigator_Factory(
        checkoutDataMapperProvider, popupsFeatureProvider, featureFlagManagerProvider);
  }

  /**
   * Direct construction path shared with get(); the argument order matches the CheckoutNavigator
   * constructor, and since the three types differ, reordering one side alone fails to compile.
   */
  public static CheckoutNavigator newInstance(DisplayCheckoutDataMapper checkoutDataMapper, McDonaldsPopupsFeature popupsFeature, FeatureFlagManager featureFlagManager) {
    return new CheckoutNavigator(checkoutDataMapper, popupsFeature, featureFlagManager);
  }
}
