/*
 * Supplies BasketViewBinder objects from two providers, a MoneyFormatter and a
 * BasketSummaryFormatter. The constructor and create just store them. get() reads both, in that
 * order, and passes them to newInstance, which calls the BasketViewBinder constructor with the
 * same argument order.
 */
package com.renvalio.menu.ui.viewbinder;

import com.renvalio.menu.ui.adapter.viewbinder.BasketSummaryFormatter;
import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class BasketViewBinder_Factory implements Factory<BasketViewBinder> {
    private final Provider<MoneyFormatter> formatterProvider;
    private final Provider<BasketSummaryFormatter> summaryFormatterProvider;

    public BasketViewBinder_Factory(Provider<MoneyFormatter> formatterProvider, Provider<BasketSummaryFormatter> summaryFormatterProvider) {
        this.formatterProvider = formatterProvider;
        this.summaryFormatterProvider = summaryFormatterProvider;
    }

    @Override
    public BasketViewBinder get() {
        // Java evaluates arguments left to right, so the money formatter is fetched before the
        // summary formatter. A new binder results on every call.
        return newInstance(formatterProvider.get(), summaryFormatterProvider.get());
    }

    public static BasketViewBinder_Factory create(Provider<MoneyFormatter> formatterProvider, Provider<BasketSummaryFormatter> summaryFormatterProvider) {
        return new BasketViewBinder_Factory(formatterProvider, summaryFormatterProvider);
    }

    public static BasketViewBinder newInstance(MoneyFormatter formatter, BasketSummaryFormatter summaryFormatter) {
        return new BasketViewBinder(formatter, summaryFormatter);
    }

}
