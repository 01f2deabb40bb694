/*
 * Builds CheckMaxGeocodingAttemptsUseCase objects, each from an AddressScreenFeatures instance
 * obtained from the stored provider when get is called.
 */
package com.renvalio.addressbook.ui.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CheckMaxGeocodingAttemptsUseCase_Factory implements Factory<CheckMaxGeocodingAttemptsUseCase> {
    private final Provider<AddressScreenFeatures> featuresProvider;

    public CheckMaxGeocodingAttemptsUseCase_Factory(Provider<AddressScreenFeatures> featuresProvider) {
        this.featuresProvider = featuresProvider;
    }

    @Override
    public CheckMaxGeocodingAttemptsUseCase get() {
        // The features provider is resolved at get time, not at construction, so the use case
        // receives whatever features object the provider returns when the use case is requested.
        return newInstance(featuresProvider.get());
    }

    public static CheckMaxGeocodingAttemptsUseCase_Factory create(
            Provider<AddressScreenFeatures> featuresProvider) {
        return new CheckMaxGeocodingAttemptsUseCase_Factory(featuresProvider);
    }

    public static CheckMaxGeocodingAttemptsUseCase newInstance(AddressScreenFeatures features) {
        return new CheckMaxGeocodingAttemptsUseCase(features);
    }
}
