/*
 * Supplies the ValidatedAddressMapperForCheckout, built from a recent-search manager, two feature
 * flags and a crash logger. The constructor and create() store the four providers untouched. get()
 * resolves them in field order and passes them through the static provide method to the module
 * singleton, whose result must be non-null. By type, this mapper is one input of the
 * view-model-factory factory in this package, and its RecentSearchManager input is what the
 * recent-search factory here yields from an Activity.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.ui.nativecheckout.addresses.ValidatedAddressMapperForCheckout;
import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvidesValidatedAddressMapperForCheckout$checkout_ui_renvalioReleaseFactory implements Factory<ValidatedAddressMapperForCheckout> {
  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<LocationSearchAddressFeature> searchAddressFeatureProvider;

  private final Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider;

  /**
   * The crash logger is only handed on to the module. This class never calls it itself.
   */
  private final Provider<CrashLogger> crashLoggerProvider;

  public NativeCheckoutFragmentModule_ProvidesValidatedAddressMapperForCheckout$checkout_ui_renvalioReleaseFactory(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSearchAddressFeature> searchAddressFeatureProvider,
      Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.searchAddressFeatureProvider = searchAddressFeatureProvider;
    this.sendValidatedLocationFeatureProvider = sendValidatedLocationFeatureProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public ValidatedAddressMapperForCheckout get() {
    // Providers are consulted left to right. An exception from an earlier one leaves the later
    // ones uncalled, and no mapper is built.
    return providesValidatedAddressMapperForCheckout$checkout_ui_renvalioRelease(recentSearchManagerProvider.get(), searchAddressFeatureProvider.get(), sendValidatedLocationFeatureProvider.get(), crashLoggerProvider.get());
  }

  public static NativeCheckoutFragmentModule_ProvidesValidatedAddressMapperForCheckout$checkout_ui_renvalioReleaseFactory create(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSearchAddressFeature> searchAddressFeatureProvider,
      Provider<CheckoutSendValidatedLocationFeature> sendValidatedLocationFeatureProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new NativeCheckoutFragmentModule_ProvidesValidatedAddressMapperForCheckout$checkout_ui_renvalioReleaseFactory(recentSearchManagerProvider, searchAddressFeatureProvider, sendValidatedLocationFeatureProvider, crashLoggerProvider);
  }

  public static ValidatedAddressMapperForCheckout providesValidatedAddressMapperForCheckout$checkout_ui_renvalioRelease(
      RecentSearchManager recentSearchManager, LocationSearchAddressFeature searchAddressFeature,
      CheckoutSendValidatedLocationFeature sendValidatedLocationFeature,
      CrashLogger crashLogger) {
    // The two feature inputs have different types, so swapping them at a call site fails to
    // compile. A null mapper from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.providesValidatedAddressMapperForCheckout$checkout_ui_renvalioRelease(recentSearchManager, searchAddressFeature, sendValidatedLocationFeature, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
