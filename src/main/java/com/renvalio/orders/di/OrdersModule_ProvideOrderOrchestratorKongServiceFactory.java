/*
 * Supplies the service interface bound to the alternate base URL. get() reads the shared Retrofit
 * and NetworkConfiguration from their Providers and hands both to OrdersModule, whose copy of
 * Retrofit points at getKongApiUrl(). The static helper rejects a null result.
 */
package com.renvalio.orders.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersModule_ProvideOrderOrchestratorKongServiceFactory implements Factory<OrderOrchestratorKongService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public OrdersModule_ProvideOrderOrchestratorKongServiceFactory(Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public OrderOrchestratorKongService get() {
    // Nothing here caches the result, so every call builds a new Retrofit copy and a new service
    // object.
    return provideOrderOrchestratorKongService(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static OrdersModule_ProvideOrderOrchestratorKongServiceFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new OrdersModule_ProvideOrderOrchestratorKongServiceFactory(retrofitProvider, networkConfigurationProvider);
  }

  /**
   * Throws NullPointerException with the given message if OrdersModule returns null, so callers
   * never receive a null service.
   */
  public static OrderOrchestratorKongService provideOrderOrchestratorKongService(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(OrdersModule.provideOrderOrchestratorKongService(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
