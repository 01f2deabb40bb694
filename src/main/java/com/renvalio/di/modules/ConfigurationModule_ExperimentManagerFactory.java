/*
 * Builds the ExperimentManager by calling experimentManager on a held ConfigurationModule instance
 * with six inputs: an Application, a SystemTimeProvider, a CrashLogger, a PerformanceLogger, an
 * enabled flag and an OptimizelyLogger. get() resolves the six providers in that order and sends
 * everything through the static experimentManager proxy, which applies the non-null check. The
 * flag arrives boxed from a Provider<Boolean> and is unboxed when it is passed to the proxy's
 * boolean parameter.
 */
package com.renvalio.di.modules;

import android.app.Application;

import com.renvalio.configuration.SystemTimeProvider;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.configuration.experiment.OptimizelyLogger;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.performance.PerformanceLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ExperimentManagerFactory
    implements Factory<ExperimentManager> {
  private final ConfigurationModule configurationModule;

  private final Provider<Application> applicationProvider;

  private final Provider<SystemTimeProvider> systemTimeProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<PerformanceLogger> performanceLoggerProvider;

  /**
   * Yields the flag as a boxed Boolean. A null from this provider throws a NullPointerException
   * during unboxing in get(), before the module method runs.
   */
  private final Provider<Boolean> enabledProvider;

  private final Provider<OptimizelyLogger> optimizelyLoggerProvider;

  /**
   * Stores the module and the six providers without resolving any of them.
   */
  public ConfigurationModule_ExperimentManagerFactory(
      ConfigurationModule configurationModule,
      Provider<Application> applicationProvider,
      Provider<SystemTimeProvider> systemTimeProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<Boolean> enabledProvider,
      Provider<OptimizelyLogger> optimizelyLoggerProvider) {
    this.configurationModule = configurationModule;
    this.applicationProvider = applicationProvider;
    this.systemTimeProvider = systemTimeProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.performanceLoggerProvider = performanceLoggerProvider;
    this.enabledProvider = enabledProvider;
    this.optimizelyLoggerProvider = optimizelyLoggerProvider;
  }

  /**
   * get() delegates to the static proxy with the stored module instead of calling the module
   * directly, so both paths share one null check.
   */
  @Override
  public ExperimentManager get() {
    // Example: if enabledProvider returns Boolean.FALSE, the call unboxes it to false and the
    // module receives the primitive false.
    return experimentManager(
        configurationModule,
        applicationProvider.get(),
        systemTimeProvider.get(),
        crashLoggerProvider.get(),
        performanceLoggerProvider.get(),
        enabledProvider.get(),
        optimizelyLoggerProvider.get());
  }

  public static ConfigurationModule_ExperimentManagerFactory create(
      ConfigurationModule configurationModule,
      Provider<Application> applicationProvider,
      Provider<SystemTimeProvider> systemTimeProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<PerformanceLogger> performanceLoggerProvider,
      Provider<Boolean> enabledProvider,
      Provider<OptimizelyLogger> optimizelyLoggerProvider) {
    return new ConfigurationModule_ExperimentManagerFactory(
        configurationModule,
        applicationProvider,
        systemTimeProvider,
        crashLoggerProvider,
        performanceLoggerProvider,
        enabledProvider,
        optimizelyLoggerProvider);
  }

  /** Proxies {@link ConfigurationModule#experimentManager(Application, SystemTimeProvider, CrashLogger, PerformanceLogger, boolean, OptimizelyLogger)}. */
  public static ExperimentManager experimentManager(
      ConfigurationModule instance,
      Application application,
      SystemTimeProvider systemTimeProvider,
      CrashLogger crashLogger,
      PerformanceLogger performanceLogger,
      boolean enabled,
      OptimizelyLogger optimizelyLogger) {
    // Only the returned manager is checked for null. The arguments are passed through unchecked.
    return Preconditions.checkNotNull(
        instance.experimentManager(
            application,
            systemTimeProvider,
            crashLogger,
            performanceLogger,
            enabled,
            optimizelyLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
