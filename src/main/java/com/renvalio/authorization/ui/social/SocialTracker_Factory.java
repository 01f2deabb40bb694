/*
 * Supplies SocialTracker instances to Dagger, each built around an EventLogger taken from the
 * provider at the moment get() is called.
 */
package com.renvalio.authorization.ui.social;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SocialTracker_Factory implements Factory<SocialTracker> {
  private final Provider<EventLogger> loggerProvider;

  public SocialTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SocialTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static SocialTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new SocialTracker_Factory(loggerProvider);
  }

  /**
   * Calls the constructor directly, with no provider involved.
   */
  public static SocialTracker newInstance(EventLogger logger) {
    return new SocialTracker(logger);
  }
}
