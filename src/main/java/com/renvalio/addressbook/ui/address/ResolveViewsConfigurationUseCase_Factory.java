/*
 * Supplies ResolveViewsConfigurationUseCase, built from the current CountryCode and the
 * AddressScreenFeatures. get resolves both providers, country code first, and newInstance passes
 * them to the constructor.
 */
package com.renvalio.addressbook.ui.address;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveViewsConfigurationUseCase_Factory implements Factory<ResolveViewsConfigurationUseCase> {
    private final Provider<CountryCode> countryCodeProvider;

    /**
     * The same AddressScreenFeatures type also feeds the geocoding, max-attempts and screen state
     * use cases, so views configuration and those use cases all read their feature switches from
     * one kind of object.
     */
    private final Provider<AddressScreenFeatures> featuresProvider;

    public ResolveViewsConfigurationUseCase_Factory(Provider<CountryCode> countryCodeProvider,
            Provider<AddressScreenFeatures> featuresProvider) {
        this.countryCodeProvider = countryCodeProvider;
        this.featuresProvider = featuresProvider;
    }

    @Override
    public ResolveViewsConfigurationUseCase get() {
        return newInstance(countryCodeProvider.get(), featuresProvider.get());
    }

    public static ResolveViewsConfigurationUseCase_Factory create(
            Provider<CountryCode> countryCodeProvider,
            Provider<AddressScreenFeatures> featuresProvider) {
        return new ResolveViewsConfigurationUseCase_Factory(countryCodeProvider, featuresProvider);
    }

    public static ResolveViewsConfigurationUseCase newInstance(CountryCode countryCode,
            AddressScreenFeatures features) {
        return new ResolveViewsConfigurationUseCase(countryCode, features);
    }
}
