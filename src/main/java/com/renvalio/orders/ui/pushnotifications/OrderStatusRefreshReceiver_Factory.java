/*
 * Supplies OrderStatusRefreshReceiver instances through a single shared factory, held in
 * InstanceHolder, whose get() creates a new receiver on each call.
 */
package com.renvalio.orders.ui.pushnotifications;

import dagger.internal.Factory;

public final class OrderStatusRefreshReceiver_Factory implements Factory<OrderStatusRefreshReceiver> {
  @Override
  public OrderStatusRefreshReceiver get() {
    return newInstance();
  }

  public static OrderStatusRefreshReceiver_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrderStatusRefreshReceiver newInstance() {
    return new OrderStatusRefreshReceiver();
  }

  /**
   * The holder class is only initialized when create() first reads it, so the shared factory is
   * built lazily.
   */
  private static final class InstanceHolder {
    private static final OrderStatusRefreshReceiver_Factory INSTANCE = new OrderStatusRefreshReceiver_Factory();
  }
}
