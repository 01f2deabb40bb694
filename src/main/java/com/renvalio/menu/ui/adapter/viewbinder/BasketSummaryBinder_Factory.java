/*
 * Supplies BasketSummaryBinder objects for Dagger, built from a money formatter, a basket summary
 * formatter and an event logger. The providers are stored by the constructor or create, and each
 * get call pulls one value from all three and passes them to newInstance, which calls the binder
 * constructor.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import com.renvalio.analytics.EventLogger;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketSummaryBinder_Factory implements Factory<BasketSummaryBinder> {

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    /**
     * The BasketSummaryFormatter comes through a provider like the others, so whether binders
     * share one formatter depends on how that provider is bound.
     */
    private final Provider<BasketSummaryFormatter> basketSummaryFormatterProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    public BasketSummaryBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider, Provider<BasketSummaryFormatter> basketSummaryFormatterProvider, Provider<EventLogger> eventLoggerProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.basketSummaryFormatterProvider = basketSummaryFormatterProvider;
        this.eventLoggerProvider = eventLoggerProvider;
    }

    @Override
    public BasketSummaryBinder get() {
        // Providers are called in parameter order, money formatter, summary formatter, then
        // logger; if any throws, no binder is built and the exception reaches the caller.
        return newInstance(moneyFormatterProvider.get(), basketSummaryFormatterProvider.get(), eventLoggerProvider.get());
    }

    public static BasketSummaryBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider, Provider<BasketSummaryFormatter> basketSummaryFormatterProvider, Provider<EventLogger> eventLoggerProvider) {
        return new BasketSummaryBinder_Factory(moneyFormatterProvider, basketSummaryFormatterProvider, eventLoggerProvider);
    }

    /**
     * Can be called directly with ready values to build a binder without any providers.
     */
    public static BasketSummaryBinder newInstance(MoneyFormatter moneyFormatter, BasketSummaryFormatter basketSummaryFormatter, EventLogger eventLogger) {
        return new BasketSummaryBinder(moneyFormatter, basketSummaryFormatter, eventLogger);
    }
}
