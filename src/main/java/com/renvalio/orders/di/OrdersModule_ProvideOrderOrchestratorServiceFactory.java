/*
 * Supplies OrderOrchestratorService. get() takes the current Retrofit from its Provider and lets
 * OrdersModule create the interface against that Retrofit's base URL. A null result is rejected
 * with NullPointerException.
 */
package com.renvalio.orders.di;

import com.renvalio.ordersapi.service.OrderOrchestratorService;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class OrdersModule_ProvideOrderOrchestratorServiceFactory implements Factory<OrderOrchestratorService> {
  private final Provider<Retrofit> retrofitProvider;

  public OrdersModule_ProvideOrderOrchestratorServiceFactory(Provider<Retrofit> retrofitProvider) {
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderOrchestratorService get() {
    // The service is not cached, so each call asks Retrofit for a fresh implementation object.
    return provideOrderOrchestratorService(retrofitProvider.get());
  }

  public static OrdersModule_ProvideOrderOrchestratorServiceFactory create(
      Provider<Retrofit> retrofitProvider) {
    return new OrdersModule_ProvideOrderOrchestratorServiceFactory(retrofitProvider);
  }

  public static OrderOrchestratorService provideOrderOrchestratorService(Retrofit retrofit) {
    return Preconditions.checkNotNull(OrdersModule.provideOrderOrchestratorService(retrofit), "Cannot return null from a non-@Nullable @Provides method");
  }
}
