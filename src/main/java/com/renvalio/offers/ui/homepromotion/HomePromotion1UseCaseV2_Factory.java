/*
 * Builds HomePromotion1UseCaseV2 objects from an Appboy instance and a CardValidator. get()
 * resolves both stored providers and passes them to newInstance; create wraps a pair of providers
 * into a new factory.
 */
package com.renvalio.offers.ui.homepromotion;

import com.appboy.Appboy;
import com.renvalio.offers.validation.CardValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePromotion1UseCaseV2_Factory implements Factory<HomePromotion1UseCaseV2> {
    private final Provider<Appboy> appboy;

    private final Provider<CardValidator> cardValidator;

    public HomePromotion1UseCaseV2_Factory(
            final Provider<Appboy> appboy, final Provider<CardValidator> cardValidator) {
        this.appboy = appboy;
        this.cardValidator = cardValidator;
    }

    @Override
    public HomePromotion1UseCaseV2 get() {
        // Appboy is resolved before the validator, and every call returns a newly constructed use
        // case.
        return newInstance(appboy.get(), cardValidator.get());
    }

    public static HomePromotion1UseCaseV2_Factory create(
            final Provider<Appboy> appboy, final Provider<CardValidator> cardValidator) {
        return new HomePromotion1UseCaseV2_Factory(appboy, cardValidator);
    }

    /**
     * Calls the constructor with the two arguments unchanged, for callers that already hold both.
     */
    public static HomePromotion1UseCaseV2 newInstance(
            final Appboy appboy, final CardValidator cardValidator) {
        return new HomePromotion1UseCaseV2(appboy, cardValidator);
    }
}
