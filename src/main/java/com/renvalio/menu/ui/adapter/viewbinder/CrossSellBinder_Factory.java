/*
 * Builds CrossSellBinder objects for Dagger from a money formatter and two String providers. Each
 * get call asks all three providers for a value and passes them, in order, to newInstance, which
 * calls the binder constructor with a price string and a default cross-sell title.
 */
package com.renvalio.menu.ui.adapter.viewbinder;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CrossSellBinder_Factory implements Factory<CrossSellBinder> {

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    /**
     * Both string providers have the plain String type, so only their position tells them apart.
     */
    private final Provider<String> firstStringProvider;

    private final Provider<String> secondStringProvider;

    public CrossSellBinder_Factory(Provider<MoneyFormatter> moneyFormatterProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.firstStringProvider = firstStringProvider;
        this.secondStringProvider = secondStringProvider;
    }

    @Override
    public CrossSellBinder get() {
        // Order matters here: the first string goes to the price parameter and the second to
        // defaultCrossSellTitle, and swapping them would still compile.
        return newInstance(moneyFormatterProvider.get(), firstStringProvider.get(), secondStringProvider.get());
    }

    public static CrossSellBinder_Factory create(Provider<MoneyFormatter> moneyFormatterProvider, Provider<String> firstStringProvider, Provider<String> secondStringProvider) {
        return new CrossSellBinder_Factory(moneyFormatterProvider, firstStringProvider, secondStringProvider);
    }

    /**
     * Direct construction path with the price string given before the default title, as in get.
     */
    public static CrossSellBinder newInstance(MoneyFormatter moneyFormatter, String price, String defaultCrossSellTitle) {
        return new CrossSellBinder(moneyFormatter, price, defaultCrossSellTitle);
    }
}
