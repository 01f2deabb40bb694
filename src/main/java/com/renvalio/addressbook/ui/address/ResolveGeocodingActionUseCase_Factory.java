/*
 * Creates ResolveGeocodingActionUseCase objects from an AddressScreenFeatures instance. get pulls
 * the features from the stored provider on each call, and newInstance passes them to the
 * constructor.
 */
package com.renvalio.addressbook.ui.address;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveGeocodingActionUseCase_Factory implements Factory<ResolveGeocodingActionUseCase> {
    private final Provider<AddressScreenFeatures> featuresProvider;

    public ResolveGeocodingActionUseCase_Factory(Provider<AddressScreenFeatures> featuresProvider) {
        this.featuresProvider = featuresProvider;
    }

    @Override
    public ResolveGeocodingActionUseCase get() {
        // A provider that returns a new features object per call would give each use case built
        // here its own features instance.
        return newInstance(featuresProvider.get());
    }

    public static ResolveGeocodingActionUseCase_Factory create(
            Provider<AddressScreenFeatures> featuresProvider) {
        return new ResolveGeocodingActionUseCase_Factory(featuresProvider);
    }

    public static ResolveGeocodingActionUseCase newInstance(AddressScreenFeatures features) {
        return new ResolveGeocodingActionUseCase(features);
    }
}
