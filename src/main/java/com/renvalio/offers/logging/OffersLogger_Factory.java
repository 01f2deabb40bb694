/*
 * Builds OffersLogger instances for Dagger: get() pulls a Kirk from the stored provider on each
 * call and passes it to newInstance, which calls the OffersLogger constructor directly.
 */
package com.renvalio.offers.logging;

import com.renvalio.kirk.Kirk;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OffersLogger_Factory implements Factory<OffersLogger> {
    private final Provider<Kirk> kirkProvider;

    public OffersLogger_Factory(Provider<Kirk> kirkProvider) {
        this.kirkProvider = kirkProvider;
    }

    @Override
    public OffersLogger get() {
        return newInstance(kirkProvider.get());
    }

    public static OffersLogger_Factory create(Provider<Kirk> kirkProvider) {
        return new OffersLogger_Factory(kirkProvider);
    }

    public static OffersLogger newInstance(Kirk kirk) {
        return new OffersLogger(kirk);
    }
}
