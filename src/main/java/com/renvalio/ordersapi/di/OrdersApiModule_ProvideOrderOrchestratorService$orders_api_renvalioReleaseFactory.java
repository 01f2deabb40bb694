/*
 * Hands the Dagger graph an OrderOrchestratorService built from a single Retrofit provider. get()
 * resolves Retrofit and passes it to the static provider method, which asks
 * OrdersApiModule.INSTANCE for the service.
 */
package com.renvalio.ordersapi.di;

import com.renvalio.ordersapi.service.OrderOrchestratorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory implements Factory<OrderOrchestratorService> {
  private final Provider<Retrofit> retrofitProvider;

  public OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory(
      Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderOrchestratorService get() {
    return provideOrderOrchestratorService$orders_api_renvalioRelease(retrofitProvider.get());
  }

  public static OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory create(
      Provider<Retrofit> retrofitProvider) {
    // create() only stores the provider, so Retrofit is not resolved until the first get().
    return new OrdersApiModule_ProvideOrderOrchestratorService$orders_api_renvalioReleaseFactory(retrofitProvider);
  }

  public static OrderOrchestratorService provideOrderOrchestratorService$orders_api_renvalioRelease(
      Retrofit retrofit) {
    // checkNotNull turns a null from the module into a NullPointerException with this message, so
    // get() never returns null.
    return Preconditions.checkNotNull(OrdersApiModule.INSTANCE.provideOrderOrchestratorService$orders_api_renvalioRelease(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
