/*
 * Supplies an OrderOrchestratorService for Dagger by passing the Retrofit from its Provider to
 * OrdersApiModule.
 */
package com.renvalio.links.di;

import com.renvalio.ordersapi.service.OrderOrchestratorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersApiModule_ProvideOrderOrchestratorService$links_renvalioReleaseFactory implements Factory<OrderOrchestratorService> {
  private final Provider<Retrofit> retrofitProvider;

  public OrdersApiModule_ProvideOrderOrchestratorService$links_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderOrchestratorService get() {
    // Reads the provider and asks the module on every call, so no service instance is kept here.
    return provideOrderOrchestratorService$links_renvalioRelease(retrofitProvider.get());
  }

  public static OrdersApiModule_ProvideOrderOrchestratorService$links_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OrdersApiModule_ProvideOrderOrchestratorService$links_renvalioReleaseFactory(retrofitProvider);
  }

  /**
   * DaggerDeepLinkComponent also calls this directly. A null result throws a NullPointerException
   * with the given message rather than reaching the caller.
   */
  public static OrderOrchestratorService provideOrderOrchestratorService$links_renvalioRelease(
      Retrofit retrofit) {
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrderOrchestratorService$links_renvalioRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
