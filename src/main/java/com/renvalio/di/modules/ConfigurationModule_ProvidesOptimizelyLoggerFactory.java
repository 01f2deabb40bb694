/*
 * Builds an OptimizelyLogger from a CrashLogger, a LastSessionCrashReporter and an
 * ExperimentStateKeeper by calling providesOptimizelyLogger on the held ConfigurationModule. The
 * ExperimentManager factory in this package takes an OptimizelyLogger provider as its last input.
 * get() resolves the three providers in order and throws a NullPointerException if the module
 * returns null. Nothing is cached between calls.
 */
package com.renvalio.di.modules;

import com.renvalio.configuration.experiment.ExperimentStateKeeper;
import com.renvalio.configuration.experiment.OptimizelyLogger;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.session.LastSessionCrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesOptimizelyLoggerFactory implements Factory<OptimizelyLogger> {
  private final ConfigurationModule module;

  private final Provider<CrashLogger> crashLoggerProvider;

  /**
   * Yields the reporter passed as the second argument. It is consulted only inside get().
   */
  private final Provider<LastSessionCrashReporter> lastSessionCrashReporterProvider;

  private final Provider<ExperimentStateKeeper> experimentStateKeeperProvider;

  public ConfigurationModule_ProvidesOptimizelyLoggerFactory(ConfigurationModule module,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<LastSessionCrashReporter> lastSessionCrashReporterProvider,
      Provider<ExperimentStateKeeper> experimentStateKeeperProvider) {
    this.module = module;
    this.crashLoggerProvider = crashLoggerProvider;
    this.lastSessionCrashReporterProvider = lastSessionCrashReporterProvider;
    this.experimentStateKeeperProvider = experimentStateKeeperProvider;
  }

  /**
   * The three lookups happen in argument order on every call. If the reporter lookup throws, the
   * state keeper is never requested.
   */
  @Override public OptimizelyLogger get() {
    return Preconditions.checkNotNull(
        module.providesOptimizelyLogger(
            crashLoggerProvider.get(),
            lastSessionCrashReporterProvider.get(),
            experimentStateKeeperProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor, with the arguments in the same order.
   */
  public static ConfigurationModule_ProvidesOptimizelyLoggerFactory create(ConfigurationModule module,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<LastSessionCrashReporter> lastSessionCrashReporterProvider,
      Provider<ExperimentStateKeeper> experimentStateKeeperProvider) {
    return new ConfigurationModule_ProvidesOptimizelyLoggerFactory(
        module,
        crashLoggerProvider,
        lastSessionCrashReporterProvider,
        experimentStateKeeperProvider);
  }

  /** Proxies {@link ConfigurationModule#providesOptimizelyLogger(CrashLogger, LastSessionCrashReporter, ExperimentStateKeeper)}. */
  public static OptimizelyLogger providesOptimizelyLogger(ConfigurationModule instance,
      CrashLogger crashLogger,
      LastSessionCrashReporter lastSessionCrashReporter,
      ExperimentStateKeeper experimentStateKeeper) {
    // Lets a caller with ready values bypass the providers while keeping the non-null rule.
    return Preconditions.checkNotNull(
        instance.providesOptimizelyLogger(crashLogger, lastSessionCrashReporter, experimentStateKeeper),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
