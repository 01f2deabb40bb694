/*
 * Builds BasketItemBinder objects for Dagger from a Context provider and a MoneyFormatter
 * provider. get asks both providers for a value on every call and hands them to newInstance, which
 * runs the constructor; create wraps the two providers in a new factory.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import android.content.Context;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasketItemBinder_Factory implements Factory<BasketItemBinder> {

    private final Provider<Context> contextProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    public BasketItemBinder_Factory(Provider<Context> contextProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        this.contextProvider = contextProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
    }

    @Override
    public BasketItemBinder get() {
        // A new binder is made per get call; the Context is always passed before the formatter,
        // matching the binder constructor.
        return newInstance(contextProvider.get(), moneyFormatterProvider.get());
    }

    public static BasketItemBinder_Factory create(Provider<Context> contextProvider, Provider<MoneyFormatter> moneyFormatterProvider) {
        return new BasketItemBinder_Factory(contextProvider, moneyFormatterProvider);
    }

    public static BasketItemBinder newInstance(Context context, MoneyFormatter moneyFormatter) {
        return new BasketItemBinder(context, moneyFormatter);
    }
}
