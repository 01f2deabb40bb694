/*
 * Supplies OrdersDispatcher objects, which take no dependencies. One shared factory from create
 * returns a new dispatcher on every get call.
 */
package com.renvalio.dispatcher;

import dagger.internal.Factory;

public final class OrdersDispatcher_Factory implements Factory<OrdersDispatcher> {  public static OrdersDispatcher_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OrdersDispatcher newInstance() {
    return new OrdersDispatcher();
  }

  @Override
  public OrdersDispatcher get() {
    return newInstance();
  }

  private static final class InstanceHolder {
    /**
     * Created lazily and only once.
     */
    private static final OrdersDispatcher_Factory INSTANCE = new OrdersDispatcher_Factory();
  }
}
