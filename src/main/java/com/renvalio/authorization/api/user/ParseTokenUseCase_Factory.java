/*
 * Builds a ParseTokenUseCase around the CrashLogger taken from its provider on each get() call.
 * newInstance does the same from an existing logger without going through a provider.
 */
package com.renvalio.authorization.api.user;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ParseTokenUseCase_Factory implements Factory<ParseTokenUseCase> {
  private final Provider<CrashLogger> crashLoggerProvider;

  public ParseTokenUseCase_Factory(Provider<CrashLogger> crashLoggerProvider) {
    this.crashLoggerProvider = crashLoggerProvider;
  }

  public static ParseTokenUseCase_Factory create(Provider<CrashLogger> crashLoggerProvider) {
    return new ParseTokenUseCase_Factory(crashLoggerProvider);
  }

  public static ParseTokenUseCase newInstance(CrashLogger crashLogger) {
    return new ParseTokenUseCase(crashLogger);
  }

  @Override
  public ParseTokenUseCase get() {
    // Every call constructs a new use case, and nothing is reused between calls.
    return newInstance(crashLoggerProvider.get());
  }
}
