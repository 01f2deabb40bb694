/*
 * Supplies an OrderOrchestratorKongService for Dagger by passing a Retrofit and a
 * NetworkConfiguration, each taken from its own Provider, into OrdersApiModule.
 */
package com.renvalio.links.di;

import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.ordersapi.service.OrderOrchestratorKongService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersApiModule_ProvideOrderOrchestratorKongService$links_renvalioReleaseFactory implements Factory<OrderOrchestratorKongService> {
  private final Provider<Retrofit> retrofitProvider;

  private final Provider<NetworkConfiguration> networkConfigurationProvider;

  public OrdersApiModule_ProvideOrderOrchestratorKongService$links_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    this.retrofitProvider = retrofitProvider;
    this.networkConfigurationProvider = networkConfigurationProvider;
  }

  @Override
  public OrderOrchestratorKongService get() {
    // Both providers are read on every call, Retrofit first. Nothing is cached, so each call gets
    // whatever service the module builds at that point.
    return provideOrderOrchestratorKongService$links_renvalioRelease(retrofitProvider.get(), networkConfigurationProvider.get());
  }

  public static OrdersApiModule_ProvideOrderOrchestratorKongService$links_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider,
      Provider<NetworkConfiguration> networkConfigurationProvider) {
    return new OrdersApiModule_ProvideOrderOrchestratorKongService$links_renvalioReleaseFactory(retrofitProvider, networkConfigurationProvider);
  }

  /**
   * DaggerDeepLinkComponent calls this directly with values from the AppComponent. A null from the
   * module becomes a NullPointerException carrying the given message.
   */
  public static OrderOrchestratorKongService provideOrderOrchestratorKongService$links_renvalioRelease(
      Retrofit retrofit, NetworkConfiguration networkConfiguration) {
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrderOrchestratorKongService$links_renvalioRelease(retrofit, networkConfiguration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
