/*
 * Supplies the ZoneTimer from OrdersModule.provideZoneTimer with a null check. The factory has no
 * fields, so create returns the single instance kept in InstanceHolder.
 */
package com.renvalio.orders.di;

import com.renvalio.utilities.time.ZoneTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersModule_ProvidesZoneTimerFactory implements Factory<ZoneTimer> {
  public static OrdersModule_ProvidesZoneTimerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module is called on every get, so any reuse of one timer depends on that module method.
   */
  public static ZoneTimer providesZoneTimer() {
    return Preconditions.checkNotNull(OrdersModule.provideZoneTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public ZoneTimer get() {
    return providesZoneTimer();
  }

  private static final class InstanceHolder {
    private static final OrdersModule_ProvidesZoneTimerFactory INSTANCE = new OrdersModule_ProvidesZoneTimerFactory();
  }
}
