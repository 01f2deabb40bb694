/*
 * Assembles ValidatedAddressMapperForCheckout instances from four dependencies: a recent-search
 * manager, two feature objects and a crash logger. The factory keeps only providers, captured once
 * by create() or the constructor, and resolves them lazily when get() runs. get() reads all four
 * providers in constructor order and routes the values through newInstance. Other callers can also
 * use newInstance to build a mapper directly from ready values.
 */
package com.renvalio.checkout.ui.nativecheckout.addresses;

import com.renvalio.experiment.fullstack.CheckoutSendValidatedLocationFeature;
import com.renvalio.experiment.fullstack.LocationSearchAddressFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ValidatedAddressMapperForCheckout_Factory implements Factory<ValidatedAddressMapperForCheckout> {
  private final Provider<RecentSearchManager> recentSearchManagerProvider;

  private final Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider;

  private final Provider<CheckoutSendValidatedLocationFeature> checkoutSendValidatedLocationFeatureProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public ValidatedAddressMapperForCheckout_Factory(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider,
      Provider<CheckoutSendValidatedLocationFeature> checkoutSendValidatedLocationFeatureProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.recentSearchManagerProvider = recentSearchManagerProvider;
    this.locationSearchAddressFeatureProvider = locationSearchAddressFeatureProvider;
    this.checkoutSendValidatedLocationFeatureProvider = checkoutSendValidatedLocationFeatureProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * Wraps the four providers without calling any of them, so no dependency is resolved until get()
   * is invoked.
   */
  public static ValidatedAddressMapperForCheckout_Factory create(
      Provider<RecentSearchManager> recentSearchManagerProvider,
      Provider<LocationSearchAddressFeature> locationSearchAddressFeatureProvider,
      Provider<CheckoutSendValidatedLocationFeature> checkoutSendValidatedLocationFeatureProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new ValidatedAddressMapperForCheckout_Factory(recentSearchManagerProvider, locationSearchAddressFeatureProvider, checkoutSendValidatedLocationFeatureProvider, crashLoggerProvider);
  }

  /**
   * Passes the values straight to the mapper's constructor in the same order. Use this when the
   * dependencies are already at hand and no providers exist.
   */
  public static ValidatedAddressMapperForCheckout newInstance(
      RecentSearchManager recentSearchManager,
      LocationSearchAddressFeature locationSearchAddressFeature,
      CheckoutSendValidatedLocationFeature checkoutSendValidatedLocationFeature,
      CrashLogger crashLogger) {
    return new ValidatedAddressMapperForCheckout(recentSearchManager, locationSearchAddressFeature, checkoutSendValidatedLocationFeature, crashLogger);
  }

  /**
   * Every call resolves all four providers and builds a separate mapper, so two get() calls never
   * share one mapper instance.
   */
  @Override
  public ValidatedAddressMapperForCheckout get() {
    return newInstance(recentSearchManagerProvider.get(), locationSearchAddressFeatureProvider.get(), checkoutSendValidatedLocationFeatureProvider.get(), crashLoggerProvider.get());
  }
}
