/*
 * Supplies the Clock from OrdersOverridableModule.provideClock and throws a NullPointerException
 * with the shown message if it is null. The factory is stateless, so create returns a single
 * shared instance.
 */
package com.renvalio.orders.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import org.threeten.bp.Clock;

public final class OrdersOverridableModule_ProvideClockFactory implements Factory<Clock> {
  public static OrdersOverridableModule_ProvideClockFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static Clock provideClock() {
    return Preconditions.checkNotNull(OrdersOverridableModule.provideClock(), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public Clock get() {
    return provideClock();
  }

  /**
   * Nested holder so INSTANCE is built only when create first touches it.
   */
  private static final class InstanceHolder {
    private static final OrdersOverridableModule_ProvideClockFactory INSTANCE = new OrdersOverridableModule_ProvideClockFactory();
  }
}
