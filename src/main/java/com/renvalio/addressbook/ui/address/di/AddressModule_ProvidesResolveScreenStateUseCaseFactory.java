/*
 * Exposes AddressModule's providesResolveScreenStateUseCase as a Factory. Five providers are
 * stored: AddressScreenFeatures, the Application, CountryCode, Resources and a
 * SuggestionSourceChecker. get resolves them in that order, passes them to the module's INSTANCE,
 * and rejects a null result through Preconditions.checkNotNull. The hints, views-configuration and
 * geocoding use cases here are built by constructor factories, but the screen state use case is
 * built by a module method.
 */
package com.renvalio.addressbook.ui.address.di;

import android.app.Application;
import android.content.res.Resources;

import com.renvalio.addressbook.ui.address.AddressScreenFeatures;
import com.renvalio.addressbook.ui.address.ResolveScreenStateUseCase;
import com.renvalio.configuration.CountryCode;
import com.renvalio.location.util.SuggestionSourceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesResolveScreenStateUseCaseFactory implements Factory<ResolveScreenStateUseCase> {
    private final Provider<AddressScreenFeatures> featuresProvider;

    private final Provider<Application> applicationProvider;

    private final Provider<CountryCode> countryCodeProvider;

    /**
     * Resources is requested separately from the Application passed alongside it, although
     * AddressModule's providesResources is itself declared to derive Resources from an
     * Application.
     */
    private final Provider<Resources> resourcesProvider;

    /**
     * AddressModule's providesSuggestionSourceChecker builds this type from DynamicConfig,
     * CountryCode and LocationSelectionFeature, so CountryCode can reach the use case both
     * directly and through the checker.
     */
    private final Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

    public AddressModule_ProvidesResolveScreenStateUseCaseFactory(
            Provider<AddressScreenFeatures> featuresProvider,
            Provider<Application> applicationProvider, Provider<CountryCode> countryCodeProvider,
            Provider<Resources> resourcesProvider,
            Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider) {
        this.featuresProvider = featuresProvider;
        this.applicationProvider = applicationProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.resourcesProvider = resourcesProvider;
        this.suggestionSourceCheckerProvider = suggestionSourceCheckerProvider;
    }

    @Override
    public ResolveScreenStateUseCase get() {
        return providesResolveScreenStateUseCase(featuresProvider.get(), applicationProvider.get(), countryCodeProvider.get(), resourcesProvider.get(), suggestionSourceCheckerProvider.get());
    }

    public static AddressModule_ProvidesResolveScreenStateUseCaseFactory create(
            Provider<AddressScreenFeatures> featuresProvider,
            Provider<Application> applicationProvider, Provider<CountryCode> countryCodeProvider,
            Provider<Resources> resourcesProvider,
            Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider) {
        return new AddressModule_ProvidesResolveScreenStateUseCaseFactory(featuresProvider, applicationProvider, countryCodeProvider, resourcesProvider, suggestionSourceCheckerProvider);
    }

    public static ResolveScreenStateUseCase providesResolveScreenStateUseCase(
            AddressScreenFeatures features, Application application, CountryCode countryCode,
            Resources resources, SuggestionSourceChecker suggestionSourceChecker) {
        // A null from the module method surfaces here as a NullPointerException carrying the fixed
        // message.
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesResolveScreenStateUseCase(features, application, countryCode, resources, suggestionSourceChecker),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
