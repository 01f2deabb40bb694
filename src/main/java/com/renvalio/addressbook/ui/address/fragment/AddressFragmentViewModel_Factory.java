/*
 * Builds AddressFragmentViewModel instances for Dagger. The factory stores six providers, and each
 * get() call pulls one value from every provider and passes them, in constructor order, to
 * newInstance. A component uses create to wire in the providers. Callers that already hold all six
 * dependencies can call newInstance directly and skip the providers. Nothing is cached here, so
 * whether two view models share a dependency depends only on how the matching provider is scoped.
 */
package com.renvalio.addressbook.ui.address.fragment;

import com.renvalio.addressbook.ui.address.AddressScreenConfiguration;
import com.renvalio.addressbook.ui.address.CheckMaxGeocodingAttemptsUseCase;
import com.renvalio.addressbook.ui.address.tracking.AddressScreenTracker;
import com.renvalio.configuration.CountryCode;
import com.renvalio.consumer.api.repository.ConsumerRepository;
import com.renvalio.location.api.geo.repository.GeolocationRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressFragmentViewModel_Factory implements Factory<AddressFragmentViewModel> {
    /**
     * The provider fields hold unresolved providers, and nothing is fetched from them until get()
     * runs. A dependency that is expensive or not yet available when the factory is wired is only
     * touched when a view model is requested.
     */
    private final Provider<ConsumerRepository> consumerRepositoryProvider;

    private final Provider<AddressScreenConfiguration> addressScreenConfigurationProvider;

    private final Provider<GeolocationRepository> geolocationRepositoryProvider;

    private final Provider<CountryCode> countryCodeProvider;

    private final Provider<CheckMaxGeocodingAttemptsUseCase> checkMaxGeocodingAttemptsUseCaseProvider;

    private final Provider<AddressScreenTracker> addressScreenTrackerProvider;

    public AddressFragmentViewModel_Factory(
        Provider<ConsumerRepository> consumerRepositoryProvider,
        Provider<AddressScreenConfiguration> addressScreenConfigurationProvider,
        Provider<GeolocationRepository> geolocationRepositoryProvider,
        Provider<CountryCode> countryCodeProvider,
        Provider<CheckMaxGeocodingAttemptsUseCase> checkMaxGeocodingAttemptsUseCaseProvider,
        Provider<AddressScreenTracker> addressScreenTrackerProvider) {
        this.consumerRepositoryProvider = consumerRepositoryProvider;
        this.addressScreenConfigurationProvider = addressScreenConfigurationProvider;
        this.geolocationRepositoryProvider = geolocationRepositoryProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.checkMaxGeocodingAttemptsUseCaseProvider = checkMaxGeocodingAttemptsUseCaseProvider;
        this.addressScreenTrackerProvider = addressScreenTrackerProvider;
    }

    @Override
    public AddressFragmentViewModel get() {
        // The providers are resolved left to right, so consumerRepository is obtained first and
        // addressScreenTracker last. If any provider throws, the view model constructor never runs
        // and the values already fetched are simply dropped.
        return newInstance(
                consumerRepositoryProvider.get(),
            addressScreenConfigurationProvider.get(),
            geolocationRepositoryProvider.get(),
            countryCodeProvider.get(),
            checkMaxGeocodingAttemptsUseCaseProvider.get(),
            addressScreenTrackerProvider.get());
    }

    /**
     * Does the same as the public constructor. It gives a static call site with the same argument
     * order, which is what the component wiring calls.
     */
    public static AddressFragmentViewModel_Factory create(
            Provider<ConsumerRepository> consumerRepositoryProvider,
            Provider<AddressScreenConfiguration> addressScreenConfigurationProvider,
            Provider<GeolocationRepository> geolocationRepositoryProvider,
            Provider<CountryCode> countryCodeProvider,
            Provider<CheckMaxGeocodingAttemptsUseCase> checkMaxGeocodingAttemptsUseCaseProvider,
            Provider<AddressScreenTracker> addressScreenTrackerProvider) {
        return new AddressFragmentViewModel_Factory(
                consumerRepositoryProvider,
                addressScreenConfigurationProvider,
                geolocationRepositoryProvider,
                countryCodeProvider,
                checkMaxGeocodingAttemptsUseCaseProvider,
                addressScreenTrackerProvider);
    }

    /**
     * Passes its arguments straight to the view model constructor without checking them, so a null
     * argument arrives there unchanged.
     */
    public static AddressFragmentViewModel newInstance(
        ConsumerRepository consumerRepository,
            AddressScreenConfiguration addressScreenConfiguration,
            GeolocationRepository geolocationRepository,
            CountryCode countryCode,
            CheckMaxGeocodingAttemptsUseCase checkMaxGeocodingAttemptsUseCase,
            AddressScreenTracker addressScreenTracker) {
        return new AddressFragmentViewModel(
                consumerRepository,
            addressScreenConfiguration,
            geolocationRepository,
            countryCode,
            checkMaxGeocodingAttemptsUseCase,
            addressScreenTracker);
    }
}
