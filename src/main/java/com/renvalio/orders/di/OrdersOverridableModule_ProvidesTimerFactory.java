/*
 * Supplies the Timer binding, which OrdersOverridableModule.provideTimer fills with a new
 * ZoneTimer, and fails with a NullPointerException on null. create returns the shared stateless
 * factory.
 */
package com.renvalio.orders.di;

import com.renvalio.utilities.time.Timer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersOverridableModule_ProvidesTimerFactory implements Factory<Timer> {
  public static OrdersOverridableModule_ProvidesTimerFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * The module is called on every use, so each get returns a fresh ZoneTimer.
   */
  public static Timer providesTimer() {
    return Preconditions.checkNotNull(OrdersOverridableModule.provideTimer(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Timer get() {
    return providesTimer();
  }

  private static final class InstanceHolder {
    private static final OrdersOverridableModule_ProvidesTimerFactory INSTANCE = new OrdersOverridableModule_ProvidesTimerFactory();
  }
}
