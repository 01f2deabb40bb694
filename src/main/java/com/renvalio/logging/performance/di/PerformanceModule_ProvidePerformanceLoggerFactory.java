/*
 * Dagger factory that assembles the performance logger from three timer providers. get() asks each
 * provider for one timer, Firebase first, then Kibana, then logcat, and passes them to the static
 * provide method. That method asks PerformanceModule's single instance for the logger and throws
 * instead of returning null. Nothing is cached, so each get() repeats all four calls.
 */
package com.renvalio.logging.performance.di;

import com.renvalio.logging.performance.PerformanceLogger;
import com.renvalio.logging.performance.timer.FirebasePerformanceTimer;
import com.renvalio.logging.performance.timer.KibanaPerformanceTimer;
import com.renvalio.logging.performance.timer.LogcatPerformanceTimer;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Builds the performance logger over its three timers on each get().
 */
public final class PerformanceModule_ProvidePerformanceLoggerFactory implements Factory<PerformanceLogger> {
  private final Provider<FirebasePerformanceTimer> firebasePerformanceTimerProvider;

  private final Provider<KibanaPerformanceTimer> kibanaPerformanceTimerProvider;

  private final Provider<LogcatPerformanceTimer> logcatTimerProvider;

  /**
   * Takes the providers in the same Firebase, Kibana, logcat order as the provide method, and
   * create() passes them on unchanged.
   */
  public PerformanceModule_ProvidePerformanceLoggerFactory(Provider<FirebasePerformanceTimer> firebasePerformanceTimerProvider, Provider<KibanaPerformanceTimer> kibanaPerformanceTimerProvider, Provider<LogcatPerformanceTimer> logcatTimerProvider) {
    this.firebasePerformanceTimerProvider = firebasePerformanceTimerProvider;
    this.kibanaPerformanceTimerProvider = kibanaPerformanceTimerProvider;
    this.logcatTimerProvider = logcatTimerProvider;
  }

  @Override
  public PerformanceLogger get() {
    // Java evaluates these arguments left to right, so the Firebase timer is obtained first and
    // the logcat one last.
    return providePerformanceLogger(firebasePerformanceTimerProvider.get(), kibanaPerformanceTimerProvider.get(), logcatTimerProvider.get());
  }

  public static PerformanceModule_ProvidePerformanceLoggerFactory create(Provider<FirebasePerformanceTimer> firebasePerformanceTimerProvider, Provider<KibanaPerformanceTimer> kibanaPerformanceTimerProvider, Provider<LogcatPerformanceTimer> logcatTimerProvider) {
    return new PerformanceModule_ProvidePerformanceLoggerFactory(firebasePerformanceTimerProvider, kibanaPerformanceTimerProvider, logcatTimerProvider);
  }

  public static PerformanceLogger providePerformanceLogger(FirebasePerformanceTimer firebasePerformanceTimer, KibanaPerformanceTimer kibanaPerformanceTimer, LogcatPerformanceTimer logcatTimer) {
    // checkNotNull throws a NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(PerformanceModule.INSTANCE.providePerformanceLogger(firebasePerformanceTimer, kibanaPerformanceTimer, logcatTimer), "Cannot return null from a non-@Nullable @Provides method");
  }
}
