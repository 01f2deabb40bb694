/*
 * Produces the UKCheckoutServiceKong object for injection by delegating to the CheckoutApiModule
 * object's provider method with a Retrofit and a NetworkConfiguration. get() resolves both
 * providers on each call and passes them to the static method. That method rejects a null result
 * rather than letting it reach injection sites.
 */
package com.renvalio.checkout.api.di;

import com.renvalio.checkout.api.service.UKCheckoutServiceKong;
import com.renvalio.configuration.network.NetworkConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory implements Factory<UKCheckoutServiceKong> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public UKCheckoutServiceKong get() {
    // Retrofit is requested before the network configuration, and neither value is kept after this
    // call.
    return providePaymentService$checkout_api_release(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new CheckoutApiModule_ProvidePaymentService$checkout_api_releaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  public static UKCheckoutServiceKong providePaymentService$checkout_api_release(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    // checkNotNull throws a NullPointerException with this message if the module method returns
    // null, so the failure shows up here instead of later in a consumer.
    return Preconditions.checkNotNull(CheckoutApiModule.INSTANCE.providePaymentService$checkout_api_release(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
