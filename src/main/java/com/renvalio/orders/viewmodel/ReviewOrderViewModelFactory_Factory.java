/*
 * Creates ReviewOrderViewModelFactory objects from a single OrdersRepository provider. The
 * provider is stored unresolved, and each get() fetches a repository from it and passes it through
 * newInstance to the ReviewOrderViewModelFactory constructor.
 */
package com.renvalio.orders.viewmodel;

import com.renvalio.ordersapi.repository.OrdersRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ReviewOrderViewModelFactory_Factory implements Factory<ReviewOrderViewModelFactory> {
  private final Provider<OrdersRepository> ordersRepositoryProvider;

  public ReviewOrderViewModelFactory_Factory(Provider<OrdersRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public ReviewOrderViewModelFactory get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static ReviewOrderViewModelFactory_Factory create(
      Provider<OrdersRepository> ordersRepositoryProvider) {
    // create() has the same effect as the public constructor, and neither one calls the provider.
    return new ReviewOrderViewModelFactory_Factory(ordersRepositoryProvider);
  }

  public static ReviewOrderViewModelFactory newInstance(OrdersRepository ordersRepository) {
    return new ReviewOrderViewModelFactory(ordersRepository);
  }
}
