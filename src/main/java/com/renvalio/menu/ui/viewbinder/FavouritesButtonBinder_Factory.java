/*
 * Supplies FavouritesButtonBinder objects by reading a MoneyFormatter from the stored provider on
 * every get(). That formatter goes to newInstance, which calls the binder's constructor.
 */
package com.renvalio.menu.ui.viewbinder;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FavouritesButtonBinder_Factory implements Factory<FavouritesButtonBinder> {
    private final Provider<MoneyFormatter> formatterProvider;

    public FavouritesButtonBinder_Factory(Provider<MoneyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public FavouritesButtonBinder get() {
        return newInstance(formatterProvider.get());
    }

    public static FavouritesButtonBinder_Factory create(Provider<MoneyFormatter> formatterProvider) {
        return new FavouritesButtonBinder_Factory(formatterProvider);
    }

    /**
     * Also usable directly by code that already holds a formatter; it skips the provider entirely.
     */
    public static FavouritesButtonBinder newInstance(MoneyFormatter formatter) {
        return new FavouritesButtonBinder(formatter);
    }
}
