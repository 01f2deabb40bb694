/*
 * Turns a Retrofit instance and a NetworkConfiguration into an OrderOrchestratorKongService for
 * the Dagger graph. Both providers are stored unresolved. get() pulls one value from each,
 * Retrofit first, and passes them to the static provider method. That method delegates to
 * OrdersApiModule.INSTANCE and refuses a null result.
 */
package com.renvalio.ordersapi.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory implements Factory<OrderOrchestratorKongService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public OrderOrchestratorKongService get() {
    // A new service is requested from the module on each get(), and this class caches nothing.
    return provideOrderOrchestratorKongService$orders_api_renvalioRelease(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new OrdersApiModule_ProvideOrderOrchestratorKongService$orders_api_renvalioReleaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  public static OrderOrchestratorKongService provideOrderOrchestratorKongService$orders_api_renvalioRelease(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    // If the module returns null, checkNotNull throws a NullPointerException carrying this message
    // instead of letting the null reach callers.
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrderOrchestratorKongService$orders_api_renvalioRelease(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
