/*
 * Builds TimeAndDayOfWeekResolver objects from a threeten Clock provider; this resolver is the
 * dependency taken by the cross-sell, schedule and preorder resolver factories. get() fetches a
 * Clock and constructs a new resolver with it each time.
 */
package com.renvalio.menu.domain.resolver;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

public final class TimeAndDayOfWeekResolver_Factory implements Factory<TimeAndDayOfWeekResolver> {
  private final Provider<Clock> clockProvider;

  public TimeAndDayOfWeekResolver_Factory(Provider<Clock> clockProvider) {
    this.clockProvider = clockProvider;
  }

  public static TimeAndDayOfWeekResolver_Factory create(Provider<Clock> clockProvider) {
    return new TimeAndDayOfWeekResolver_Factory(clockProvider);
  }

  public static TimeAndDayOfWeekResolver newInstance(Clock clock) {
    return new TimeAndDayOfWeekResolver(clock);
  }

  @Override
  public TimeAndDayOfWeekResolver get() {
    return newInstance(clockProvider.get());
  }
}
