/*
 * Builds CardValidator from four sub-validators: data, auth, time and feature. get() resolves each
 * provider and passes the four results to newInstance, and create() wraps the providers in a
 * factory. The data, time and feature validators have factories in this package that build a new
 * instance on every get(). If those factories are the providers passed in, each CardValidator gets
 * its own sub-validators unless a provider is scoped.
 */
package com.renvalio.offers.validation;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardValidator from its four validators, resolving every provider on each get().
 */
public final class CardValidator_Factory implements Factory<CardValidator> {
    private final Provider<CardDataValidator> dataValidatorProvider;

    private final Provider<CardAuthValidator> authValidatorProvider;

    private final Provider<CardTimeValidator> timeValidatorProvider;

    private final Provider<CardFeatureValidator> cardFeatureValidatorProvider;

    public CardValidator_Factory(
            Provider<CardDataValidator> dataValidatorProvider,
            Provider<CardAuthValidator> authValidatorProvider,
            Provider<CardTimeValidator> timeValidatorProvider,
            Provider<CardFeatureValidator> cardFeatureValidatorProvider) {
        this.dataValidatorProvider = dataValidatorProvider;
        this.authValidatorProvider = authValidatorProvider;
        this.timeValidatorProvider = timeValidatorProvider;
        this.cardFeatureValidatorProvider = cardFeatureValidatorProvider;
    }

    @Override
    public CardValidator get() {
        // Resolved in the order data, auth, time, feature, which matches the constructor's
        // parameter order.
        return newInstance(
            dataValidatorProvider.get(),
            authValidatorProvider.get(),
            timeValidatorProvider.get(),
            cardFeatureValidatorProvider.get());
    }

    public static CardValidator_Factory create(
            Provider<CardDataValidator> dataValidatorProvider,
            Provider<CardAuthValidator> authValidatorProvider,
            Provider<CardTimeValidator> timeValidatorProvider,
            Provider<CardFeatureValidator> cardFeatureValidatorProvider) {
        return new CardValidator_Factory(
            dataValidatorProvider,
            authValidatorProvider,
            timeValidatorProvider,
            cardFeatureValidatorProvider);
    }

    /**
     * All four parameter types differ, so a mix-up in argument order fails to compile instead of
     * wiring the wrong validator.
     */
    public static CardValidator newInstance(
            CardDataValidator dataValidator,
            CardAuthValidator authValidator,
            CardTimeValidator timeValidator,
            CardFeatureValidator cardFeatureValidator) {
        return new CardValidator(
            dataValidator, authValidator, timeValidator, cardFeatureValidator);
    }
}
