/*
 * Supplies AccountInfoTracker instances through Dagger's Factory interface. The EventLogger
 * provider stored at construction is queried on every get, so each call builds a new tracker with
 * whatever logger the provider returns.
 */
package com.renvalio.account.tracking;

import com.renvalio.analytics.EventLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AccountInfoTracker_Factory implements Factory<AccountInfoTracker> {
  private final Provider<EventLogger> loggerProvider;

  public AccountInfoTracker_Factory(Provider<EventLogger> loggerProvider) {
    this.loggerProvider = loggerProvider;
  }

  @Override
  public AccountInfoTracker get() {
    return newInstance(loggerProvider.get());
  }

  public static AccountInfoTracker_Factory create(Provider<EventLogger> loggerProvider) {
    return new AccountInfoTracker_Factory(loggerProvider);
  }

  public static AccountInfoTracker newInstance(EventLogger logger) {
    return new AccountInfoTracker(logger);
  }
}
