/*
 * Supplies UpdateOfferNotificationsDelegate objects from an OfferNotificationsUseCase provider;
 * each get() builds a new delegate. MenuViewModel_Factory takes a provider of this delegate type
 * as its 25th dependency, which this factory can serve.
 */
package com.renvalio.menu.viewmodel;

import com.renvalio.menu.domain.OfferNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class UpdateOfferNotificationsDelegate_Factory implements Factory<UpdateOfferNotificationsDelegate> {
    private final Provider<OfferNotificationsUseCase> useCaseProvider;

    public UpdateOfferNotificationsDelegate_Factory(Provider<OfferNotificationsUseCase> useCaseProvider) {
        this.useCaseProvider = useCaseProvider;
    }

    @Override
    public UpdateOfferNotificationsDelegate get() {
        // The use case is fetched at call time, not when the factory is created, so a failing
        // provider fails only here.
        return newInstance(useCaseProvider.get());
    }

    public static UpdateOfferNotificationsDelegate_Factory create(Provider<OfferNotificationsUseCase> useCaseProvider) {
        return new UpdateOfferNotificationsDelegate_Factory(useCaseProvider);
    }

    public static UpdateOfferNotificationsDelegate newInstance(OfferNotificationsUseCase useCase) {
        return new UpdateOfferNotificationsDelegate(useCase);
    }

}
