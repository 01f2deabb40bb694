/*
 * Supplies DriverReassignTracker objects to Dagger, which calls create once with an EventLogger
 * provider and then calls get() whenever a tracker is needed.
 */
package com.renvalio.helpcentre.ui.orderdetails;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DriverReassignTracker_Factory implements Factory<DriverReassignTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public DriverReassignTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public DriverReassignTracker get() {
    // Each call builds a new tracker. Whether the EventLogger is shared depends on how the
    // provider is bound.
    return newInstance(eventLoggerProvider.get());
  }

  public static DriverReassignTracker_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new DriverReassignTracker_Factory(eventLoggerProvider);
  }

  public static DriverReassignTracker newInstance(EventLogger eventLogger) {
    return new DriverReassignTracker(eventLogger);
  }
}
