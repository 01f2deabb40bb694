/*
 * Supplies MainNavigationLogger instances: get() asks the stored EventLogger provider for a value
 * on each call and passes it to newInstance, which calls the constructor, so every get() returns a
 * new logger.
 */
package com.renvalio.navigation.ui;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainNavigationLogger_Factory implements Factory<MainNavigationLogger> {
  private final Provider<EventLogger> eventLoggerProvider;

  public MainNavigationLogger_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static MainNavigationLogger_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new MainNavigationLogger_Factory(eventLoggerProvider);
  }

  public static MainNavigationLogger newInstance(EventLogger eventLogger) {
    return new MainNavigationLogger(eventLogger);
  }

  @Override
  public MainNavigationLogger get() {
    return newInstance(eventLoggerProvider.get());
  }
}
