/*
 * Supplies HomeTracker instances for Dagger by taking an EventLogger from the held Provider and
 * passing it through newInstance to the HomeTracker constructor.
 */
package com.renvalio.home.tracking;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomeTracker_Factory implements Factory<HomeTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public HomeTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public HomeTracker get() {
    // Asks the provider again on each call and builds a new HomeTracker, so this factory keeps no
    // instance between calls.
    return newInstance(eventLoggerProvider.get());
  }

  public static HomeTracker_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new HomeTracker_Factory(eventLoggerProvider);
  }

  public static HomeTracker newInstance(EventLogger eventLogger) {
    return new HomeTracker(eventLogger);
  }
}
