/*
 * Supplies Dagger with instances of the analytics type in this package, each built from whatever
 * EventLogger its provider returns when get() runs; get() only resolves that provider and hands
 * the logger to newInstance, which calls the constructor.
 */
package com.renvalio.braze.events;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BrazeAnalytics_Factory implements Factory<BrazeAnalytics> {
  private final Provider<EventLogger> eventLoggerProvider;

  public BrazeAnalytics_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  @Override
  public BrazeAnalytics get() {
    // Each call builds a new instance; nothing is cached in this factory.
    return newInstance(eventLoggerProvider.get());
  }

  public static BrazeAnalytics_Factory create(Provider<EventLogger> eventLoggerProvider) {
    return new BrazeAnalytics_Factory(eventLoggerProvider);
  }

  public static BrazeAnalytics newInstance(EventLogger eventLogger) {
    return new BrazeAnalytics(eventLogger);
  }
}
