/*
 * A Dagger factory for CardAuthValidator. create wraps a provider of AuthStateProvider, and get
 * resolves that provider and passes the result to newInstance, which calls the constructor.
 */
package com.renvalio.offers.validation;

import com.renvalio.network.AuthStateProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardAuthValidator on every get(). The auth state provider is asked again each time.
 */
public final class CardAuthValidator_Factory implements Factory<CardAuthValidator> {
    /**
     * Held as a provider rather than an instance, so resolving it waits until get is called.
     */
    private final Provider<AuthStateProvider> authStateProviderProvider;

    public CardAuthValidator_Factory(Provider<AuthStateProvider> authStateProviderProvider) {
        this.authStateProviderProvider = authStateProviderProvider;
    }

    @Override
    public CardAuthValidator get() {
        return newInstance(authStateProviderProvider.get());
    }

    public static CardAuthValidator_Factory create(
            Provider<AuthStateProvider> authStateProviderProvider) {
        return new CardAuthValidator_Factory(authStateProviderProvider);
    }

    /**
     * Builds a validator directly from an instance already at hand, with no provider involved.
     */
    public static CardAuthValidator newInstance(AuthStateProvider authStateProvider) {
        return new CardAuthValidator(authStateProvider);
    }
}
