/*
 * Dagger factory that builds a SnowPlowTracker from the crash logger, fetching the logger from its
 * provider on each get().
 */
package com.renvalio.analytics.snowplowtracker;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SnowPlowTracker on every get().
 */
public final class SnowPlowTracker_Factory implements Factory<SnowPlowTracker> {
  private final Provider<CrashLogger> crashLoggerProvider;

  public SnowPlowTracker_Factory(Provider<CrashLogger> crashLoggerProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static SnowPlowTracker_Factory create(Provider<CrashLogger> crashLoggerProvider) {
    return new SnowPlowTracker_Factory(crashLoggerProvider);
  }

  public static SnowPlowTracker newInstance(CrashLogger crashLogger) {
    return new SnowPlowTracker(crashLogger);
  }

  @Override
  public SnowPlowTracker get() {
    // Every call returns a separate tracker, so any sharing has to come from outside this factory.
    return newInstance(crashLoggerProvider.get());
  }
}
