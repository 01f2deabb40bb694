/*
 * Supplies DishBinder objects for Dagger from a Context provider and a MoneyFormatter provider.
 * get takes one value from each provider on every call and passes them to newInstance, which calls
 * the binder constructor; create returns a new factory around the same two providers.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import android.content.Context;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DishBinder_Factory implements Factory<DishBinder> {

    private final Provider<Context> contextProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public DishBinder_Factory(Provider<Context> contextProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        this.contextProvider = contextProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    @Override
    public DishBinder get() {
        // A new binder per call; the Context is always passed first, then the formatter.
        return newInstance(contextProvider.get(), moneyFormatterProvider.get());
    }

    public static DishBinder_Factory create(Provider<Context> contextProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        return new DishBinder_Factory(contextProvider, moneyFormatterProvider);
    }

    public static DishBinder newInstance(Context context, MoneyFormatter moneyFormatter) {
        return new DishBinder(context, moneyFormatter);
    }
}
