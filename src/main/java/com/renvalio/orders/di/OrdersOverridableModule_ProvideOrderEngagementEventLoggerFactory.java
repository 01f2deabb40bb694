/*
 * Supplies an OrderEngagementEventLogger that OrdersOverridableModule builds around a
 * BrazeEventTrackingLogger. The graph creates this factory through create with the tracking
 * logger's provider. Each get reads that provider and passes the value to the static method, which
 * calls the module and rejects null. Because the module method uses new, every get returns a
 * separate logger.
 */
package com.renvalio.orders.di;

import com.renvalio.braze.events.BrazeEventTrackingLogger;
import com.renvalio.orders.utils.OrderEngagementEventLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class OrdersOverridableModule_ProvideOrderEngagementEventLoggerFactory implements Factory<OrderEngagementEventLogger> {
  /**
   * Read only inside get, so the tracking logger is resolved when an engagement logger is
   * requested, not when the factory is built.
   */
  private final Provider<BrazeEventTrackingLogger> brazeEventTrackingLoggerProvider;

  public OrdersOverridableModule_ProvideOrderEngagementEventLoggerFactory(
      Provider<BrazeEventTrackingLogger> brazeEventTrackingLoggerProvider) {
    this.brazeEventTrackingLoggerProvider = brazeEventTrackingLoggerProvider;
  }

  public static OrdersOverridableModule_ProvideOrderEngagementEventLoggerFactory create(
      Provider<BrazeEventTrackingLogger> brazeEventTrackingLoggerProvider) {
    return new OrdersOverridableModule_ProvideOrderEngagementEventLoggerFactory(brazeEventTrackingLoggerProvider);
  }

  /**
   * Static so a caller that already holds the tracking logger can build the engagement logger
   * without a provider.
   */
  public static OrderEngagementEventLogger provideOrderEngagementEventLogger(
      BrazeEventTrackingLogger brazeEventTrackingLogger) {
    return Preconditions.checkNotNull(OrdersOverridableModule.provideOrderEngagementEventLogger(brazeEventTrackingLogger), "Cannot return null from a non-@Nullable @Provides method");
  }

  @Override
  public OrderEngagementEventLogger get() {
    return provideOrderEngagementEventLogger(brazeEventTrackingLoggerProvider.get());
  }
}
