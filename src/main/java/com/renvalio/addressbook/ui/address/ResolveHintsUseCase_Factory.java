/*
 * Builds ResolveHintsUseCase from a ViewsConfiguration, the CountryCode and Android Resources.
 * Each get call resolves the three providers in that order and passes the values to newInstance,
 * which forwards them unchanged to the use case constructor.
 */
package com.renvalio.addressbook.ui.address;

import android.content.res.Resources;

import com.renvalio.configuration.CountryCode;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResolveHintsUseCase_Factory implements Factory<ResolveHintsUseCase> {
    /**
     * A ViewsConfiguration binding is declared through AddressModule's providesViewsConfiguration,
     * which derives it from ResolveViewsConfigurationUseCase.
     */
    private final Provider<ViewsConfiguration> configurationProvider;

    private final Provider<CountryCode> countryCodeProvider;

    /**
     * Resources here is the type AddressModule's providesResources derives from the Application.
     */
    private final Provider<Resources> resourcesProvider;

    public ResolveHintsUseCase_Factory(Provider<ViewsConfiguration> configurationProvider,
            Provider<CountryCode> countryCodeProvider, Provider<Resources> resourcesProvider) {
        this.configurationProvider = configurationProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public ResolveHintsUseCase get() {
        return newInstance(configurationProvider.get(), countryCodeProvider.get(), resourcesProvider.get());
    }

    public static ResolveHintsUseCase_Factory create(
            Provider<ViewsConfiguration> configurationProvider,
            Provider<CountryCode> countryCodeProvider, Provider<Resources> resourcesProvider) {
        return new ResolveHintsUseCase_Factory(configurationProvider, countryCodeProvider, resourcesProvider);
    }

    public static ResolveHintsUseCase newInstance(ViewsConfiguration configuration,
            CountryCode countryCode, Resources resources) {
        return new ResolveHintsUseCase(configuration, countryCode, resources);
    }
}
