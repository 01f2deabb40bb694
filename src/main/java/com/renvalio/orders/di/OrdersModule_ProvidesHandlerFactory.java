/*
 * Supplies the Handler returned by OrdersModule.provideMainThreadHandler and rejects null. get and
 * the static providesHandler do the same work, and create returns one shared factory because there
 * is no state.
 */
package com.renvalio.orders.di;

import android.os.Handler;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersModule_ProvidesHandlerFactory implements Factory<Handler> {
  public static OrdersModule_ProvidesHandlerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Handler providesHandler() {
    return Preconditions.checkNotNull(OrdersModule.provideMainThreadHandler(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Handler get() {
    return providesHandler();
  }

  /**
   * INSTANCE is created only when create first loads this holder class.
   */
  private static final class InstanceHolder {
    private static final OrdersModule_ProvidesHandlerFactory INSTANCE = new OrdersModule_ProvidesHandlerFactory();
  }
}
