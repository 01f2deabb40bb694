/*
 * Supplies a SmartLockTracker built by SmartLockModule.INSTANCE from the EventLogger that its
 * provider returns when get() runs; a null module result throws a NullPointerException through
 * Preconditions.checkNotNull.
 */
package com.renvalio.smartlock.di;

import com.renvalio.analytics.EventLogger;
import com.renvalio.smartlock.tracking.SmartLockTracker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SmartLockModule_ProvidesSmartLockTrackerFactory implements Factory<SmartLockTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public SmartLockModule_ProvidesSmartLockTrackerFactory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public SmartLockTracker get() {
    return providesSmartLockTracker(eventLoggerProvider.get());
  }

  public static SmartLockModule_ProvidesSmartLockTrackerFactory create(Provider<EventLogger> eventLoggerProvider) {
    return new SmartLockModule_ProvidesSmartLockTrackerFactory(eventLoggerProvider);
  }

  /**
   * Static path that takes an EventLogger directly, for callers that already hold one; get() uses
   * it too, so both paths share the null check.
   */
  public static SmartLockTracker providesSmartLockTracker(EventLogger eventLogger) {
    return Preconditions.checkNotNull(SmartLockModule.INSTANCE.providesSmartLockTracker(eventLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
