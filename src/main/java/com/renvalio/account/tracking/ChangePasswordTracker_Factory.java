/*
 * Produces ChangePasswordTracker objects. The constructor or create keeps an EventLogger provider,
 * and get asks it for a logger and hands it to newInstance, which callers can also use directly to
 * build a tracker from a logger they already hold.
 */
package com.renvalio.account.tracking;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePasswordTracker_Factory implements Factory<ChangePasswordTracker> {
  private final Provider<EventLogger> loggerProvider;

  public ChangePasswordTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public ChangePasswordTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static ChangePasswordTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new ChangePasswordTracker_Factory(loggerProvider);
  }

  public static ChangePasswordTracker newInstance(EventLogger logger) {
    return new ChangePasswordTracker(logger);
  }
}
