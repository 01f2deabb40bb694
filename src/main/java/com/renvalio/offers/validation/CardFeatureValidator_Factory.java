/*
 * Supplies CardFeatureValidator to Dagger through a Provider. create() wraps the feature provider
 * in a factory, and get() resolves it and passes the result to newInstance, which is the only
 * caller of the validator's constructor.
 */
package com.renvalio.offers.validation;

import com.renvalio.offers.featureflags.FirstTimeCustomerFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a CardFeatureValidator on every get(), each with the feature its provider gives.
 */
public final class CardFeatureValidator_Factory implements Factory<CardFeatureValidator> {
    /**
     * The provider is kept rather than resolved here, so the feature is looked up only when a
     * validator is built.
     */
    private final Provider<FirstTimeCustomerFeature> firstTimeCustomerFeatureProvider;

    public CardFeatureValidator_Factory(
            Provider<FirstTimeCustomerFeature> firstTimeCustomerFeatureProvider) {
        this.firstTimeCustomerFeatureProvider = firstTimeCustomerFeatureProvider;
    }

    @Override
    public CardFeatureValidator get() {
        return newInstance(firstTimeCustomerFeatureProvider.get());
    }

    public static CardFeatureValidator_Factory create(
            Provider<FirstTimeCustomerFeature> firstTimeCustomerFeatureProvider) {
        return new CardFeatureValidator_Factory(firstTimeCustomerFeatureProvider);
    }

    /**
     * Can be called directly when a feature instance is already at hand.
     */
    public static CardFeatureValidator newInstance(
            FirstTimeCustomerFeature firstTimeCustomerFeature) {
        return new CardFeatureValidator(firstTimeCustomerFeature);
    }
}
