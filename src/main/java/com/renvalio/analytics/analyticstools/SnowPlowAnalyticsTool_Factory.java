/*
 * Dagger factory for SnowPlowAnalyticsTool. It keeps one provider per constructor argument, and on
 * each get() it asks every provider for a value and passes the six results to the constructor in a
 * fixed order. create builds the factory from the providers. newInstance is the plain constructor
 * call for callers that already hold the arguments. Whether a provider hands out a shared object
 * or a new one is up to that provider, so each tool is new but its parts need not be.
 */
package com.renvalio.analytics.analyticstools;

import com.renvalio.analytics.snowplowtracker.IsSnowPlowTrackerEnabled;
import com.renvalio.analytics.snowplowtracker.SnowPlowContextGenerator;
import com.renvalio.analytics.snowplowtracker.SnowPlowScreenViewEventParser;
import com.renvalio.analytics.snowplowtracker.SnowPlowTracker;
import com.renvalio.analytics.snowplowtracker.SnowPlowUnstructuredEventParser;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates a new SnowPlowAnalyticsTool on every get(), from whatever each provider returns then.
 */
public final class SnowPlowAnalyticsTool_Factory implements Factory<SnowPlowAnalyticsTool> {
  /**
   * The six providers match the constructor parameters one to one, and none of them is read before
   * get().
   */
  private final Provider<IsSnowPlowTrackerEnabled> isSnowPlowTrackerEnabledProvider;

  private final Provider<SnowPlowTracker> snowPlowTrackerProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<SnowPlowScreenViewEventParser> screenViewEventParserProvider;

  private final Provider<SnowPlowUnstructuredEventParser> unstructuredEventParserProvider;

  private final Provider<SnowPlowContextGenerator> contextGeneratorProvider;

  /**
   * Only stores the providers, so building the factory resolves no dependency.
   */
  public SnowPlowAnalyticsTool_Factory(Provider<IsSnowPlowTrackerEnabled> isSnowPlowTrackerEnabledProvider, Provider<SnowPlowTracker> snowPlowTrackerProvider, Provider<CrashLogger> crashLoggerProvider, Provider<SnowPlowScreenViewEventParser> screenViewEventParserProvider, Provider<SnowPlowUnstructuredEventParser> unstructuredEventParserProvider, Provider<SnowPlowContextGenerator> contextGeneratorProvider) {
    this.isSnowPlowTrackerEnabledProvider = isSnowPlowTrackerEnabledProvider;
    this.snowPlowTrackerProvider = snowPlowTrackerProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.screenViewEventParserProvider = screenViewEventParserProvider;
    this.unstructuredEventParserProvider = unstructuredEventParserProvider;
    this.contextGeneratorProvider = contextGeneratorProvider;
  }

  /**
   * A static alternative to the constructor, taking the same six providers in the same order.
   */
  public static SnowPlowAnalyticsTool_Factory create(Provider<IsSnowPlowTrackerEnabled> isSnowPlowTrackerEnabledProvider, Provider<SnowPlowTracker> snowPlowTrackerProvider, Provider<CrashLogger> crashLoggerProvider, Provider<SnowPlowScreenViewEventParser> screenViewEventParserProvider, Provider<SnowPlowUnstructuredEventParser> unstructuredEventParserProvider, Provider<SnowPlowContextGenerator> contextGeneratorProvider) {
    return new SnowPlowAnalyticsTool_Factory(isSnowPlowTrackerEnabledProvider, snowPlowTrackerProvider, crashLoggerProvider, screenViewEventParserProvider, unstructuredEventParserProvider, contextGeneratorProvider);
  }

  /**
   * Each argument has its own type, so the order must match SnowPlowAnalyticsTool's constructor
   * exactly to type-check.
   */
  public static SnowPlowAnalyticsTool newInstance(IsSnowPlowTrackerEnabled isSnowPlowTrackerEnabled, SnowPlowTracker snowPlowTracker, CrashLogger crashLogger, SnowPlowScreenViewEventParser screenViewEventParser, SnowPlowUnstructuredEventParser unstructuredEventParser, SnowPlowContextGenerator contextGenerator) {
    return new SnowPlowAnalyticsTool(isSnowPlowTrackerEnabled, snowPlowTracker, crashLogger, screenViewEventParser, unstructuredEventParser, contextGenerator);
  }

  @Override
  public SnowPlowAnalyticsTool get() {
    // Calls each provider's get() once per tool, left to right. An exception from any provider
    // stops the construction.
    return newInstance(isSnowPlowTrackerEnabledProvider.get(), snowPlowTrackerProvider.get(), crashLoggerProvider.get(), screenViewEventParserProvider.get(), unstructuredEventParserProvider.get(), contextGeneratorProvider.get());
  }
}
