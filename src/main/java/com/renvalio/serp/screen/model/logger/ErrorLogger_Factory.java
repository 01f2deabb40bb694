/*
 * Builds an ErrorLogger from a CrashLogger and a SearchKibanaLogger, taking both from their
 * providers each time get() runs.
 */
package com.renvalio.serp.screen.model.logger;

import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ErrorLogger_Factory implements Factory<ErrorLogger> {
    private final Provider<CrashLogger> crashLoggerProvider;
    private final Provider<SearchKibanaLogger> searchKibanaLoggerProvider;

    public ErrorLogger_Factory(Provider<CrashLogger> crashLoggerProvider, Provider<SearchKibanaLogger> searchKibanaLoggerProvider) {
        this.crashLoggerProvider = crashLoggerProvider;
        this.searchKibanaLoggerProvider = searchKibanaLoggerProvider;
    }

    public static ErrorLogger_Factory create(Provider<CrashLogger> crashLoggerProvider, Provider<SearchKibanaLogger> searchKibanaLoggerProvider) {
        return new ErrorLogger_Factory(crashLoggerProvider, searchKibanaLoggerProvider);
    }

    /**
     * Callers that already hold both dependencies can use this static method directly; get() also
     * goes through it, so construction happens in one place.
     */
    public static ErrorLogger newInstance(CrashLogger crashLogger, SearchKibanaLogger searchKibanaLogger) {
        return new ErrorLogger(crashLogger, searchKibanaLogger);
    }

    @Override
    public ErrorLogger get() {
        // Both providers are resolved on every call, crash logger first, and a new ErrorLogger is
        // constructed each time unless the caller keeps the result.
        return newInstance(crashLoggerProvider.get(), searchKibanaLoggerProvider.get());
    }

}
