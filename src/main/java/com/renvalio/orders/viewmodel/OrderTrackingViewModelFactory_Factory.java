/*
 * Builds OrderTrackingViewModelFactory objects for the Dagger graph from one OrdersRepository
 * provider. The constructor only stores that provider, and each get() asks it for a repository and
 * passes the result to newInstance, which calls the OrderTrackingViewModelFactory constructor.
 */
package com.renvalio.orders.viewmodel;

import com.renvalio.ordersapi.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderTrackingViewModelFactory_Factory implements Factory<OrderTrackingViewModelFactory> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public OrderTrackingViewModelFactory_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrderTrackingViewModelFactory get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static OrderTrackingViewModelFactory_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // Like the constructor, create() only wraps the provider and does not resolve it.
    return new OrderTrackingViewModelFactory_Factory(ordersRepositoryProvider);
  }

  public static OrderTrackingViewModelFactory newInstance(OrdersRepository ordersRepository) {
    return new OrderTrackingViewModelFactory(ordersRepository);
  }
}
