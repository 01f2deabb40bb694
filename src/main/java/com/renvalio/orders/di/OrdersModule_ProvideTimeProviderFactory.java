/*
 * Supplies TimeProvider objects. get() and the static provideTimeProvider call OrdersModule, which
 * builds a new instance each time, after a null check. With no inputs, one shared factory object
 * serves all callers.
 */
package com.renvalio.orders.di;

import com.renvalio.utilities.time.TimeProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class OrdersModule_ProvideTimeProviderFactory implements Factory<TimeProvider> {
  @Override
  public TimeProvider get() {
    return provideTimeProvider();
  }

  public static OrdersModule_ProvideTimeProviderFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static TimeProvider provideTimeProvider() {
    return Preconditions.checkNotNull(OrdersModule.provideTimeProvider(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The holder delays creating the single factory until create() first touches it, and class
   * initialization makes that creation happen once across threads.
   */
  private static final class InstanceHolder {
    private static final OrdersModule_ProvideTimeProviderFactory INSTANCE = new OrdersModule_ProvideTimeProviderFactory();
  }
}
