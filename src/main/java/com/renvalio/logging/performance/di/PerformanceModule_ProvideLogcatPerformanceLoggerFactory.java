/*
 * Dagger factory for the logcat performance timer. It is stateless: it asks PerformanceModule's
 * single instance for a timer on every get() and keeps nothing between calls.
 */
package com.renvalio.logging.performance.di;

import com.renvalio.logging.performance.timer.LogcatPerformanceTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Builds a new logcat performance timer on each get().
 */
public final class PerformanceModule_ProvideLogcatPerformanceLoggerFactory implements Factory<LogcatPerformanceTimer> {
  public PerformanceModule_ProvideLogcatPerformanceLoggerFactory() {
  }

  @Override
  public LogcatPerformanceTimer get() {
    return provideLogcatPerformanceLogger();
  }

  public static PerformanceModule_ProvideLogcatPerformanceLoggerFactory create() {
    return new PerformanceModule_ProvideLogcatPerformanceLoggerFactory();
  }

  public static LogcatPerformanceTimer provideLogcatPerformanceLogger() {
    // A null from the module becomes a NullPointerException with this message instead of being
    // returned.
    return Preconditions.checkNotNull(PerformanceModule.INSTANCE.provideLogcatPerformanceLogger(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
