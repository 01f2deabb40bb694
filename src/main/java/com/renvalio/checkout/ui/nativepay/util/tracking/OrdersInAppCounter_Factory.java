/*
 * Supplies OrdersInAppCounter instances whose only dependency is the app preferences object,
 * fetched from its provider on each get(). Every call to get() or newInstance constructs a new
 * counter, so any state shared between counters has to live in the preferences they wrap.
 */
package com.renvalio.checkout.ui.nativepay.util.tracking;

import com.renvalio.app.prefs.RenvaLioPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OrdersInAppCounter_Factory implements Factory<OrdersInAppCounter> {

    private final Provider<RenvaLioPreferences> preferencesProvider;

    public OrdersInAppCounter_Factory(Provider<RenvaLioPreferences> preferencesProvider) {
        this.preferencesProvider = preferencesProvider;
    }

    @Override
    public OrdersInAppCounter get() {
        return newInstance(preferencesProvider.get());
    }

    public static OrdersInAppCounter_Factory create(Provider<RenvaLioPreferences> preferencesProvider) {
        return new OrdersInAppCounter_Factory(preferencesProvider);
    }

    /**
     * Proxies {@link OrdersInAppCounter#OrdersInAppCounter(RenvaLioPreferences)}.
     */
    public static OrdersInAppCounter newInstance(RenvaLioPreferences preferences) {
        return new OrdersInAppCounter(preferences);
    }
}
