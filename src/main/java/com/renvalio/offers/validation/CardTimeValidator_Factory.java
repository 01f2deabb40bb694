/*
 * Supplies CardTimeValidator to the dependency graph from three providers: a threetenbp Clock, a
 * Gson and a CrashLogger. get() resolves all three in constructor order and passes them to
 * newInstance. create() only wraps the providers.
 */
package com.renvalio.offers.validation;

import com.google.gson.Gson;
import com.renvalio.logging.CrashLogger;
import org.threeten.bp.Clock;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardTimeValidator on every get(). Whether validators share a Clock depends on how the
 * clock provider is scoped.
 */
public final class CardTimeValidator_Factory implements Factory<CardTimeValidator> {
    private final Provider<Clock> clockProvider;

    private final Provider<Gson> gsonProvider;

    private final Provider<CrashLogger> crashLoggerProvider;

    public CardTimeValidator_Factory(
            Provider<Clock> clockProvider,
            Provider<Gson> gsonProvider,
            Provider<CrashLogger> crashLoggerProvider) {
        this.clockProvider = clockProvider;
        this.gsonProvider = gsonProvider;
        this.crashLoggerProvider = crashLoggerProvider;
    }

    @Override
    public CardTimeValidator get() {
        // Providers are resolved left to right, clock first. If one throws, the build stops before
        // the later providers are asked.
        return newInstance(clockProvider.get(), gsonProvider.get(), crashLoggerProvider.get());
    }

    public static CardTimeValidator_Factory create(
            Provider<Clock> clockProvider,
            Provider<Gson> gsonProvider,
            Provider<CrashLogger> crashLoggerProvider) {
        return new CardTimeValidator_Factory(clockProvider, gsonProvider, crashLoggerProvider);
    }

    /**
     * The three parameters have distinct types, so passing them in the wrong order fails to
     * compile.
     */
    public static CardTimeValidator newInstance(Clock clock, Gson gson, CrashLogger crashLogger) {
        return new CardTimeValidator(clock, gson, crashLogger);
    }
}
