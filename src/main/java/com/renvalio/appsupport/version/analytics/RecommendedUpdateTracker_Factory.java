/*
 * Supplies RecommendedUpdateTracker objects through Dagger's Factory interface. Each get() pulls
 * an EventLogger from the stored provider and passes it to newInstance, so repeated calls produce
 * separate trackers.
 */
package com.renvalio.appsupport.version.analytics;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RecommendedUpdateTracker_Factory implements Factory<RecommendedUpdateTracker> {
  private final Provider<EventLogger> loggerProvider;

  public RecommendedUpdateTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public RecommendedUpdateTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static RecommendedUpdateTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new RecommendedUpdateTracker_Factory(loggerProvider);
  }

  /**
   * Builds a tracker straight from an EventLogger the caller already holds, skipping the provider.
   */
  public static RecommendedUpdateTracker newInstance(EventLogger eventLogger) {
    return new RecommendedUpdateTracker(eventLogger);
  }
}
