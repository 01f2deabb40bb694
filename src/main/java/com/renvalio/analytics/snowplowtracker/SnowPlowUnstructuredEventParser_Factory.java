/*
 * Dagger factory for SnowPlowUnstructuredEventParser, whose constructor takes the crash logger.
 * get() reads the provider and hands the result to newInstance.
 */
package com.renvalio.analytics.snowplowtracker;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SnowPlowUnstructuredEventParser on every get().
 */
public final class SnowPlowUnstructuredEventParser_Factory implements Factory<SnowPlowUnstructuredEventParser> {
  /**
   * Read once per get(), never while the factory is being built.
   */
  private final Provider<CrashLogger> crashLoggerProvider;

  public SnowPlowUnstructuredEventParser_Factory(Provider<CrashLogger> crashLoggerProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * Static counterpart of the constructor, taking the same provider.
   */
  public static SnowPlowUnstructuredEventParser_Factory create(Provider<CrashLogger> crashLoggerProvider) {
    return new SnowPlowUnstructuredEventParser_Factory(crashLoggerProvider);
  }

  public static SnowPlowUnstructuredEventParser newInstance(CrashLogger crashLogger) {
    return new SnowPlowUnstructuredEventParser(crashLogger);
  }

  @Override
  public SnowPlowUnstructuredEventParser get() {
    // Each call builds a new parser.
    return newInstance(crashLoggerProvider.get());
  }
}
