/*
 * Supplies TimerWrapper objects to the injection graph by pulling a PerformanceLogger from the
 * stored provider on each get() and passing it to newInstance. MenuViewModel_Factory takes a
 * TimerWrapper provider, which this factory can serve.
 */
package com.renvalio.menu.ui.util;

import com.renvalio.logging.performance.PerformanceLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class TimerWrapper_Factory implements Factory<TimerWrapper> {
    private final Provider<PerformanceLogger> loggerProvider;

    public TimerWrapper_Factory(Provider<PerformanceLogger> loggerProvider) {
        this.loggerProvider = loggerProvider;
    }

    @Override
    public TimerWrapper get() {
        return newInstance(loggerProvider.get());
    }

    public static TimerWrapper_Factory create(Provider<PerformanceLogger> loggerProvider) {
        return new TimerWrapper_Factory(loggerProvider);
    }

    /**
     * Lets callers that already hold a logger build a wrapper without going through a provider.
     */
    public static TimerWrapper newInstance(PerformanceLogger logger) {
        return new TimerWrapper(logger);
    }

}
