/*
 * Combines the country code with four feature objects into a single NativeCheckoutFeatures value.
 * The four cover PayPal, the geocodable delivery basket, geocodable address validation and
 * delivery notes. The factory stores five providers, reads all of them in get(), and passes the
 * values in declaration order to the static helper, which asks
 * NativeCheckoutFragmentModule.INSTANCE to build the result. A null from the module becomes a
 * NullPointerException, so callers receive either a value or an exception. The geolocation
 * requirement factory takes a NativeCheckoutFeatures provider, so this value can feed that
 * computation.
 */
package com.renvalio.checkout.ui.nativecheckout.di;

import com.renvalio.checkout.DeliveryNotesFeature;
import com.renvalio.checkout.ui.nativecheckout.NativeCheckoutFeatures;
import com.renvalio.configuration.CountryCode;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PayPalFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class NativeCheckoutFragmentModule_ProvideNativeCheckoutFeatures$checkout_ui_renvalioReleaseFactory implements Factory<NativeCheckoutFeatures> {
  /**
   * The five providers below match the helper's parameter list one to one, and each is called once
   * per get().
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<PayPalFeature> payPalFeatureProvider;

  private final Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider;

  private final Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider;

  private final Provider<DeliveryNotesFeature> deliveryNotesFeatureProvider;

  /**
   * Only stores the providers and calls none of them, so a provider that throws does so on the
   * first get(), not here.
   */
  public NativeCheckoutFragmentModule_ProvideNativeCheckoutFeatures$checkout_ui_renvalioReleaseFactory(
      Provider<CountryCode> countryCodeProvider,
      Provider<PayPalFeature> payPalFeatureProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider,
      Provider<DeliveryNotesFeature> deliveryNotesFeatureProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.payPalFeatureProvider = payPalFeatureProvider;
    this.geocodableDeliveryBasketFeatureProvider = geocodableDeliveryBasketFeatureProvider;
    this.geocodableAddressValidationFeatureProvider = geocodableAddressValidationFeatureProvider;
    this.deliveryNotesFeatureProvider = deliveryNotesFeatureProvider;
  }

  public static NativeCheckoutFragmentModule_ProvideNativeCheckoutFeatures$checkout_ui_renvalioReleaseFactory create(
      Provider<CountryCode> countryCodeProvider,
      Provider<PayPalFeature> payPalFeatureProvider,
      Provider<GeocodableDeliveryBasketFeature> geocodableDeliveryBasketFeatureProvider,
      Provider<GeocodableAddressValidationFeature> geocodableAddressValidationFeatureProvider,
      Provider<DeliveryNotesFeature> deliveryNotesFeatureProvider) {
    return new NativeCheckoutFragmentModule_ProvideNativeCheckoutFeatures$checkout_ui_renvalioReleaseFactory(countryCodeProvider, payPalFeatureProvider, geocodableDeliveryBasketFeatureProvider, geocodableAddressValidationFeatureProvider, deliveryNotesFeatureProvider);
  }

  /**
   * Direct entry point for callers that hold resolved values. The module method receives them
   * unchanged and in this exact order.
   */
  public static NativeCheckoutFeatures provideNativeCheckoutFeatures$checkout_ui_renvalioRelease(
      CountryCode countryCode, PayPalFeature payPalFeature,
      GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature,
      GeocodableAddressValidationFeature geocodableAddressValidationFeature,
      DeliveryNotesFeature deliveryNotesFeature) {
    return Preconditions.checkNotNull(NativeCheckoutFragmentModule.INSTANCE.provideNativeCheckoutFeatures$checkout_ui_renvalioRelease(countryCode, payPalFeature, geocodableDeliveryBasketFeature, geocodableAddressValidationFeature, deliveryNotesFeature), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Resolves all five providers before the module runs, so an exception from any provider stops
   * the call before NativeCheckoutFeatures is built.
   */
  @Override
  public NativeCheckoutFeatures get() {
    return provideNativeCheckoutFeatures$checkout_ui_renvalioRelease(countryCodeProvider.get(), payPalFeatureProvider.get(), geocodableDeliveryBasketFeatureProvider.get(), geocodableAddressValidationFeatureProvider.get(), deliveryNotesFeatureProvider.get());
  }
}
