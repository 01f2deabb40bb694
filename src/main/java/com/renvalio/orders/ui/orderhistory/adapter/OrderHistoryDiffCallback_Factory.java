/*
 * Supplies OrderHistoryDiffCallback instances for Dagger. create returns one shared factory, built
 * lazily when InstanceHolder is first accessed, while get and newInstance build a new callback on
 * every call.
 */
package com.renvalio.orders.ui.orderhistory.adapter;

import dagger.internal.Factory;

public final class OrderHistoryDiffCallback_Factory implements Factory<OrderHistoryDiffCallback> {
  @Override
  public OrderHistoryDiffCallback get() {
    return newInstance();
  }

  public static OrderHistoryDiffCallback_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderHistoryDiffCallback newInstance() {
    return new OrderHistoryDiffCallback();
  }

  private static final class InstanceHolder {
    private static final OrderHistoryDiffCallback_Factory INSTANCE = new OrderHistoryDiffCallback_Factory();
  }
}
