/*
 * Builds HomePromotion2UseCase objects from an Appboy instance and a CardValidator. get() resolves
 * both stored providers and passes them to newInstance; create wraps a pair of providers into a
 * new factory.
 */
package com.renvalio.offers.ui.homepromotion;

import com.appboy.Appboy;
import com.renvalio.offers.validation.CardValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePromotion2UseCase_Factory implements Factory<HomePromotion2UseCase> {
    private final Provider<Appboy> appboy;

    private final Provider<CardValidator> cardValidator;

    public HomePromotion2UseCase_Factory(
            final Provider<Appboy> appboy, final Provider<CardValidator> cardValidator) {
        this.appboy = appboy;
        this.cardValidator = cardValidator;
    }

    @Override
    public HomePromotion2UseCase get() {
        // No instance is cached here, so repeated calls produce separate use cases built from
        // freshly resolved dependencies.
        return newInstance(appboy.get(), cardValidator.get());
    }

    public static HomePromotion2UseCase_Factory create(
            final Provider<Appboy> appboy, final Provider<CardValidator> cardValidator) {
        return new HomePromotion2UseCase_Factory(appboy, cardValidator);
    }

    /**
     * Direct construction path taking both dependencies in constructor order.
     */
    public static HomePromotion2UseCase newInstance(
            final Appboy appboy, final CardValidator cardValidator) {
        return new HomePromotion2UseCase(appboy, cardValidator);
    }
}
