/*
 * Creates a LastSessionCrashReporter by passing the preferences and a CrashLogger from their
 * providers to providesLastSessionCrashReporter on the held ConfigurationModule. The
 * OptimizelyLogger factory in this package takes a LastSessionCrashReporter provider as one of its
 * inputs.
 */
package com.renvalio.di.modules;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.logging.CrashLogger;
import com.renvalio.logging.session.LastSessionCrashReporter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ConfigurationModule_ProvidesLastSessionCrashReporterFactory implements Factory<LastSessionCrashReporter> {
  private final ConfigurationModule module;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public ConfigurationModule_ProvidesLastSessionCrashReporterFactory(ConfigurationModule module,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.preferencesProvider = preferencesProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  /**
   * The preferences are fetched before the crash logger because arguments are evaluated left to
   * right. Both are fetched again on every call.
   */
  @Override public LastSessionCrashReporter get() {
    return Preconditions.checkNotNull(
        module.providesLastSessionCrashReporter(preferencesProvider.get(), crashLoggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point equivalent to the constructor.
   */
  public static ConfigurationModule_ProvidesLastSessionCrashReporterFactory create(ConfigurationModule module,
      Provider<RenvaLioPreferences> preferencesProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new ConfigurationModule_ProvidesLastSessionCrashReporterFactory(module, preferencesProvider, crashLoggerProvider);
  }

  /** Proxies {@link ConfigurationModule#providesLastSessionCrashReporter(RenvaLioPreferences, CrashLogger)}. */
  public static LastSessionCrashReporter providesLastSessionCrashReporter(ConfigurationModule instance,
      RenvaLioPreferences preferences,
      CrashLogger crashLogger) {
    // Makes the same module call with the same null check as get(), using values supplied by the
    // caller.
    return Preconditions.checkNotNull(
        instance.providesLastSessionCrashReporter(preferences, crashLogger),
        "Cannot return null from a non-@Nullable @Provides method");
  }
}
