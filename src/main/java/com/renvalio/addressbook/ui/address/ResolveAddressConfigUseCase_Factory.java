/*
 * Composes ResolveAddressConfigUseCase from three smaller use cases: screen state, geocoding
 * action and display error code action. create and the constructor keep one provider per use case.
 * get resolves all three in that order and passes them to newInstance, which calls the constructor
 * directly.
 */
package com.renvalio.addressbook.ui.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveAddressConfigUseCase_Factory implements Factory<ResolveAddressConfigUseCase> {
    /**
     * The three fields mirror the constructor parameters of ResolveAddressConfigUseCase one to
     * one. Adding a dependency there means adding a field, a constructor argument and a provider
     * call in get here.
     */
    private final Provider<ResolveScreenStateUseCase> screenStateUseCaseProvider;

    private final Provider<ResolveGeocodingActionUseCase> geocodingActionUseCaseProvider;

    private final Provider<ResolveDisplayErrorCodeActionUseCase> displayErrorCodeActionUseCaseProvider;

    public ResolveAddressConfigUseCase_Factory(
            Provider<ResolveScreenStateUseCase> screenStateUseCaseProvider,
            Provider<ResolveGeocodingActionUseCase> geocodingActionUseCaseProvider,
            Provider<ResolveDisplayErrorCodeActionUseCase> displayErrorCodeActionUseCaseProvider) {
        this.screenStateUseCaseProvider = screenStateUseCaseProvider;
        this.geocodingActionUseCaseProvider = geocodingActionUseCaseProvider;
        this.displayErrorCodeActionUseCaseProvider = displayErrorCodeActionUseCaseProvider;
    }

    @Override
    public ResolveAddressConfigUseCase get() {
        // Resolving the providers here means each sub use case is built, or fetched from its
        // scope, only when a config use case is requested.
        return newInstance(screenStateUseCaseProvider.get(), geocodingActionUseCaseProvider.get(), displayErrorCodeActionUseCaseProvider.get());
    }

    public static ResolveAddressConfigUseCase_Factory create(
            Provider<ResolveScreenStateUseCase> screenStateUseCaseProvider,
            Provider<ResolveGeocodingActionUseCase> geocodingActionUseCaseProvider,
            Provider<ResolveDisplayErrorCodeActionUseCase> displayErrorCodeActionUseCaseProvider) {
        return new ResolveAddressConfigUseCase_Factory(screenStateUseCaseProvider, geocodingActionUseCaseProvider, displayErrorCodeActionUseCaseProvider);
    }

    public static ResolveAddressConfigUseCase newInstance(
            ResolveScreenStateUseCase screenStateUseCase,
            ResolveGeocodingActionUseCase geocodingActionUseCase,
            ResolveDisplayErrorCodeActionUseCase displayErrorCodeActionUseCase) {
        return new ResolveAddressConfigUseCase(screenStateUseCase, geocodingActionUseCase, displayErrorCodeActionUseCase);
    }
}
