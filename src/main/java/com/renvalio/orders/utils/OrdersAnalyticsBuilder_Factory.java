/*
 * Dagger factory that builds an OrdersAnalyticsBuilder from a TimeProvider: the provider is stored
 * at construction, read on each get(), and handed to the constructor through newInstance().
 */
package com.renvalio.orders.utils;

import com.renvalio.utilities.time.TimeProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersAnalyticsBuilder_Factory implements Factory<OrdersAnalyticsBuilder> {
  private final Provider<TimeProvider> timeProvider;

  public OrdersAnalyticsBuilder_Factory(Provider<TimeProvider> timeProvider) {
    this.timeProvider = timeProvider;
  }

  @Override
  public OrdersAnalyticsBuilder get() {
    return newInstance(timeProvider.get());
  }

  public static OrdersAnalyticsBuilder_Factory create(Provider<TimeProvider> timeProvider) {
    return new OrdersAnalyticsBuilder_Factory(timeProvider);
  }

  /**
   * Direct construction path for callers that already hold a TimeProvider.
   */
  public static OrdersAnalyticsBuilder newInstance(TimeProvider timeProvider) {
    return new OrdersAnalyticsBuilder(timeProvider);
  }
}
