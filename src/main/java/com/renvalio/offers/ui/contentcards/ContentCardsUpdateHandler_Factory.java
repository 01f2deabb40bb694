/*
 * Creates ContentCardsUpdateHandler objects for Dagger, each built around a CardValidator taken
 * from the stored provider.
 */
package com.renvalio.offers.ui.contentcards;

import com.renvalio.offers.validation.CardValidator;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ContentCardsUpdateHandler_Factory implements Factory<ContentCardsUpdateHandler> {
    private final Provider<CardValidator> cardValidator;

    public ContentCardsUpdateHandler_Factory(Provider<CardValidator> cardValidator) {
        this.cardValidator = cardValidator;
    }

    @Override
    public ContentCardsUpdateHandler get() {
        // Asks the provider on every call, so each handler gets whatever instance the
        // CardValidator binding supplies at that moment; newInstance is the same path for callers
        // that already hold a validator.
        return newInstance(cardValidator.get());
    }

    public static ContentCardsUpdateHandler_Factory create(Provider<CardValidator> cardValidator) {
        return new ContentCardsUpdateHandler_Factory(cardValidator);
    }

    public static ContentCardsUpdateHandler newInstance(CardValidator cardValidator) {
        return new ContentCardsUpdateHandler(cardValidator);
    }
}
