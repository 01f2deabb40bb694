/*
 * Creates ExperimentImpressionTracker objects from a single EventLogger provider. Each get()
 * fetches a logger and passes it to the tracker constructor, and no tracker is kept between calls.
 */
package com.renvalio.experiment.fullstack;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ExperimentImpressionTracker_Factory implements Factory<ExperimentImpressionTracker> {
  private final Provider<EventLogger> eventLoggerProvider;

  public ExperimentImpressionTracker_Factory(Provider<EventLogger> eventLoggerProvider) {
    this.eventLoggerProvider = eventLoggerProvider;
  }

  public static ExperimentImpressionTracker_Factory create(
      Provider<EventLogger> eventLoggerProvider) {
    return new ExperimentImpressionTracker_Factory(eventLoggerProvider);
  }

  public static ExperimentImpressionTracker newInstance(EventLogger eventLogger) {
    return new ExperimentImpressionTracker(eventLogger);
  }

  @Override
  public ExperimentImpressionTracker get() {
    // Each call yields a new tracker wired to the logger the provider returns at that moment.
    return newInstance(eventLoggerProvider.get());
  }
}
