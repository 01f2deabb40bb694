/*
 * Supplies CardDataValidator to the dependency graph. get() takes a logger from the stored
 * provider and passes it to newInstance, the one place the constructor is called. create() only
 * wraps a provider in a new factory.
 */
package com.renvalio.offers.validation;

import com.renvalio.offers.logging.OffersLogger;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardDataValidator on every get(), with an OffersLogger read from its provider each time.
 */
public final class CardDataValidator_Factory implements Factory<CardDataValidator> {
    private final Provider<OffersLogger> offersLoggerProvider;

    public CardDataValidator_Factory(Provider<OffersLogger> offersLoggerProvider) {
        this.offersLoggerProvider = offersLoggerProvider;
    }

    @Override
    public CardDataValidator get() {
        return newInstance(offersLoggerProvider.get());
    }

    public static CardDataValidator_Factory create(Provider<OffersLogger> offersLoggerProvider) {
        return new CardDataValidator_Factory(offersLoggerProvider);
    }

    /**
     * Static, so a caller that already holds a logger can build a validator without a factory or
     * provider.
     */
    public static CardDataValidator newInstance(OffersLogger offersLogger) {
        return new CardDataValidator(offersLogger);
    }
}
