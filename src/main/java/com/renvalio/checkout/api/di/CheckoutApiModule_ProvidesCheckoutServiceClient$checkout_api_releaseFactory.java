/*
 * Supplies a CheckoutServiceClient by gathering six dependencies (country code, Retrofit,
 * error-body parser, the in-flight status feature, the UK checkout service and a Kirk) and handing
 * them to CheckoutApiModule's provider method. The providers are stored at construction and
 * resolved only inside get(), so the dependencies are looked up lazily and again on every call.
 * The module object is reached through its static INSTANCE field, so this factory holds no module
 * state of its own.
 */
package com.renvalio.checkout.api.di;

import com.renvalio.checkout.api.client.CheckoutServiceClient;
import com.renvalio.checkout.api.service.UKCheckoutServiceKong;
import com.renvalio.checkout.api.service.model.ErrorBodyGsonParser;
import com.renvalio.checkout.features.InflightStatusKongFeature;
import com.renvalio.configuration.CountryCode;
import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory implements Factory<CheckoutServiceClient> {
  /**
   * There is one provider per module-method parameter, in the same order as the constructor and
   * create(); that order must stay aligned with the static method's signature.
   */
  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Retrofit> retrofitProvider;

  private final Provider<ErrorBodyGsonParser> errorBodyGsonParserProvider;

  private final Provider<InflightStatusKongFeature> inflightStatusKongFeatureProvider;

  private final Provider<UKCheckoutServiceKong> ukCheckoutServiceKongProvider;

  private final Provider<Kirk> kirkProvider;

  public CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<ErrorBodyGsonParser> errorBodyGsonParserProvider,
      Provider<InflightStatusKongFeature> inflightStatusKongFeatureProvider,
      Provider<UKCheckoutServiceKong> ukCheckoutServiceKongProvider,
      Provider<Kirk> kirkProvider) {
    this.countryCodeProvider = countryCodeProvider;
    this.retrofitProvider = retrofitProvider;
    this.errorBodyGsonParserProvider = errorBodyGsonParserProvider;
    this.inflightStatusKongFeatureProvider = inflightStatusKongFeatureProvider;
    this.ukCheckoutServiceKongProvider = ukCheckoutServiceKongProvider;
    this.kirkProvider = kirkProvider;
  }

  @Override
  public CheckoutServiceClient get() {
    // Resolves the six providers in parameter order; if any provider throws, no client is built
    // and the exception reaches the caller of get().
    return providesCheckoutServiceClient$checkout_api_release(countryCodeProvider.get(), retrofitProvider.get(), errorBodyGsonParserProvider.get(), inflightStatusKongFeatureProvider.get(), ukCheckoutServiceKongProvider.get(), kirkProvider.get());
  }

  public static CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory create(
      Provider<CountryCode> countryCodeProvider, Provider<Retrofit> retrofitProvider,
      Provider<ErrorBodyGsonParser> errorBodyGsonParserProvider,
      Provider<InflightStatusKongFeature> inflightStatusKongFeatureProvider,
      Provider<UKCheckoutServiceKong> ukCheckoutServiceKongProvider,
      Provider<Kirk> kirkProvider) {
    return new CheckoutApiModule_ProvidesCheckoutServiceClient$checkout_api_releaseFactory(countryCodeProvider, retrofitProvider, errorBodyGsonParserProvider, inflightStatusKongFeatureProvider, ukCheckoutServiceKongProvider, kirkProvider);
  }

  /**
   * Direct path for callers that already hold concrete values. It applies the same null check as
   * get(), because get() routes through here.
   */
  public static CheckoutServiceClient providesCheckoutServiceClient$checkout_api_release(
      CountryCode countryCode, Retrofit retrofit, ErrorBodyGsonParser errorBodyGsonParser,
      InflightStatusKongFeature inflightStatusKongFeature,
      UKCheckoutServiceKong ukCheckoutServiceKong, Kirk kirk) {
    // A null from the module method becomes a NullPointerException carrying the message below.
    return Preconditions.checkNotNull(CheckoutApiModule.INSTANCE.providesCheckoutServiceClient$checkout_api_release(countryCode, retrofit, errorBodyGsonParser, inflightStatusKongFeature, ukCheckoutServiceKong, kirk), "Cannot return null from a non-@Nullable @Provides method");
  }
}
