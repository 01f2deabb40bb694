/*
 * Supplies a CrashLogger: get() pulls a Kirk and the app preferences from their providers. It
 * passes them, with the stored LoggingModule, to the static providesCrashLogger, which calls the
 * module and refuses a null result.
 */
package com.renvalio.di.modules;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.kirk.Kirk;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Supplies CrashLogger from Kirk and RenvaLioPreferences. Both providers are resolved on every
 * get(), since nothing is cached here.
 */
public final class LoggingModule_ProvidesCrashLoggerFactory implements Factory<CrashLogger> {
  private final LoggingModule module;

  private final Provider<Kirk> loggerProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public LoggingModule_ProvidesCrashLoggerFactory(LoggingModule module,
      Provider<Kirk> loggerProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    this.module = module;
    this.loggerProvider = loggerProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public CrashLogger get() {
    // Kirk is resolved before RenvaLioPreferences because arguments are evaluated left to right;
    // if a provider throws, the module method is never called.
    return providesCrashLogger(module, loggerProvider.get(), preferencesProvider.get());
  }

  public static LoggingModule_ProvidesCrashLoggerFactory create(LoggingModule module,
      Provider<Kirk> loggerProvider, Provider<RenvaLioPreferences> preferencesProvider) {
    return new LoggingModule_ProvidesCrashLoggerFactory(module, loggerProvider, preferencesProvider);
  }

  public static CrashLogger providesCrashLogger(LoggingModule instance, Kirk logger,
      RenvaLioPreferences preferences) {
    // Can be called directly with resolved values; throws NullPointerException if
    // LoggingModule.providesCrashLogger returns null.
    return Preconditions.checkNotNull(instance.providesCrashLogger(logger, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
