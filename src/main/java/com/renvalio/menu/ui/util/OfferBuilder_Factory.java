/*
 * Supplies OfferBuilder objects to the dependency-injection graph. The container hands in a
 * MoneyFormatter provider via create or the constructor. Each get() pulls one formatter from it
 * and passes it to newInstance, the only place the OfferBuilder constructor is called.
 */
package com.renvalio.menu.ui.util;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class OfferBuilder_Factory implements Factory<OfferBuilder> {
    private final Provider<MoneyFormatter> formatterProvider;

    public OfferBuilder_Factory(Provider<MoneyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public OfferBuilder get() {
        return newInstance(formatterProvider.get());
    }

    public static OfferBuilder_Factory create(Provider<MoneyFormatter> formatterProvider) {
        return new OfferBuilder_Factory(formatterProvider);
    }

    public static OfferBuilder newInstance(MoneyFormatter formatter) {
        return new OfferBuilder(formatter);
    }

}
