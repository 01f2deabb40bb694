/*
 * Supplies ForceUpgradeTracker objects through Dagger's Factory interface. Each get() asks the
 * EventLogger provider for a logger and hands it to newInstance, which constructs a fresh tracker
 * on every call.
 */
package com.renvalio.appsupport.version.analytics;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForceUpgradeTracker_Factory implements Factory<ForceUpgradeTracker> {
  private final Provider<EventLogger> loggerProvider;

  public ForceUpgradeTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ForceUpgradeTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static ForceUpgradeTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new ForceUpgradeTracker_Factory(loggerProvider);
  }

  /**
   * Builds a tracker directly from an EventLogger the caller already has, with no provider lookup.
   */
  public static ForceUpgradeTracker newInstance(EventLogger eventLogger) {
    return new ForceUpgradeTracker(eventLogger);
  }
}
