/*
 * Dagger factory that builds a FormEventTracker from the EventLogger its provider returns, asking
 * the provider again on each get().
 */
package com.renvalio.analytics.form;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Each get() yields a new FormEventTracker built from the event logger.
 */
public final class FormEventTracker_Factory implements Factory<FormEventTracker> {
  /**
   * Read only in get(), so creating the factory creates no logger.
   */
  private final Provider<EventLogger> eventLoggerProvider;

  public FormEventTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public FormEventTracker get() {
    return newInstance(eventLoggerProvider.get());
  }

  public static FormEventTracker_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new FormEventTracker_Factory(eventLoggerProvider);
  }

  /**
   * Direct constructor call for callers that already hold a logger.
   */
  public static FormEventTracker newInstance(EventLogger eventLogger) {
    return new FormEventTracker(eventLogger);
  }
}
