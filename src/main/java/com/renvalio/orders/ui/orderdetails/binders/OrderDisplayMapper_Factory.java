/*
 * Dagger Factory that builds a new OrderDisplayMapper on each get() from whatever
 * OrderPlacedTodayUseCase the provider returns; create() wraps the provider, and newInstance()
 * builds directly for callers that already hold the use case.
 */
package com.renvalio.orders.ui.orderdetails.binders;

import com.renvalio.ordersapi.utils.OrderPlacedTodayUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrderDisplayMapper_Factory implements Factory<OrderDisplayMapper> {
  private final Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider;

  public OrderDisplayMapper_Factory(
      Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider) {
    this.orderPlacedTodayUseCaseProvider = orderPlacedTodayUseCaseProvider;
  }

  @Override
  public OrderDisplayMapper get() {
    // Nothing is cached here, so any reuse of the use case comes from the provider's own scope.
    return newInstance(orderPlacedTodayUseCaseProvider.get());
  }

  public static OrderDisplayMapper_Factory create(
      Provider<OrderPlacedTodayUseCase> orderPlacedTodayUseCaseProvider) {
    return new OrderDisplayMapper_Factory(orderPlacedTodayUseCaseProvider);
  }

  public static OrderDisplayMapper newInstance(
      OrderPlacedTodayUseCase orderPlacedTodayUseCase) {
    return new OrderDisplayMapper(orderPlacedTodayUseCase);
  }
}
