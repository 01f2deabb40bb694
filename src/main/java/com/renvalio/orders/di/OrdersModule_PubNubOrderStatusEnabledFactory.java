/*
 * Exposes the PubNub order-status flag as a Boolean binding, computed by
 * OrdersModule.isPubNubOrderStatusFeatureEnabled from an OrdersExperimentFacilitator. Each get
 * fetches the facilitator from its provider and evaluates the flag again. The value therefore
 * reflects the facilitator's state at the moment the binding is resolved.
 */
package com.renvalio.orders.di;

import com.renvalio.orders.utils.OrdersExperimentFacilitator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersModule_PubNubOrderStatusEnabledFactory implements Factory<Boolean> {
  private final Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider;

  public OrdersModule_PubNubOrderStatusEnabledFactory(
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider) {
    this.ordersExperimentFacilitatorProvider = ordersExperimentFacilitatorProvider;
  }

  public static OrdersModule_PubNubOrderStatusEnabledFactory create(
      Provider<OrdersExperimentFacilitator> ordersExperimentFacilitatorProvider) {
    return new OrdersModule_PubNubOrderStatusEnabledFactory(ordersExperimentFacilitatorProvider);
  }

  /**
   * No null check is needed: the primitive boolean result is boxed by get, so the Boolean can
   * never be null.
   */
  public static boolean pubNubOrderStatusEnabled(
      OrdersExperimentFacilitator ordersExperimentFacilitator) {
    return OrdersModule.isPubNubOrderStatusFeatureEnabled(ordersExperimentFacilitator);
  }

  @Override
  public Boolean get() {
    return pubNubOrderStatusEnabled(ordersExperimentFacilitatorProvider.get());
  }
}
