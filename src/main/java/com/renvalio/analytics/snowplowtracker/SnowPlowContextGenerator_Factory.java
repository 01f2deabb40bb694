/*
 * Dagger factory for SnowPlowContextGenerator, whose one dependency is the crash logger. get()
 * takes the logger from its provider and passes it to the constructor.
 */
package com.renvalio.analytics.snowplowtracker;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SnowPlowContextGenerator on every get().
 */
public final class SnowPlowContextGenerator_Factory implements Factory<SnowPlowContextGenerator> {
  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Keeps the provider without calling it.
   */
  public SnowPlowContextGenerator_Factory(Provider<CrashLogger> crashLoggerProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static SnowPlowContextGenerator_Factory create(Provider<CrashLogger> crashLoggerProvider) {
    return new SnowPlowContextGenerator_Factory(crashLoggerProvider);
  }

  public static SnowPlowContextGenerator newInstance(CrashLogger crashLogger) {
    return new SnowPlowContextGenerator(crashLogger);
  }

  @Override
  public SnowPlowContextGenerator get() {
    // The provider is asked on every call, so each generator gets whatever logger the provider
    // yields at that moment.
    return newInstance(crashLoggerProvider.get());
  }
}
