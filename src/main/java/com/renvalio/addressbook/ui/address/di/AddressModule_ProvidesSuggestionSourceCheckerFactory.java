/*
 * Exposes AddressModule's providesSuggestionSourceChecker through the Factory interface. The
 * constructor or create stores providers for DynamicConfig, CountryCode and
 * LocationSelectionFeature. get resolves them in that order and passes them to the module
 * INSTANCE. Its result must be non-null, or Preconditions.checkNotNull throws a
 * NullPointerException. The checker type produced here is one of the five inputs to the screen
 * state use case binding.
 */
package com.renvalio.addressbook.ui.address.di;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.util.SuggestionSourceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressModule_ProvidesSuggestionSourceCheckerFactory implements Factory<SuggestionSourceChecker> {
    private final Provider<DynamicConfig> dynamicConfigProvider;

    private final Provider<CountryCode> countryCodeProvider;

    /**
     * LocationSelectionFeature comes from the same experiment package as the features bundled in
     * AddressScreenFeatures, but it is passed to the checker on its own rather than through that
     * bundle.
     */
    private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

    public AddressModule_ProvidesSuggestionSourceCheckerFactory(
            Provider<DynamicConfig> dynamicConfigProvider, Provider<CountryCode> countryCodeProvider,
            Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
        this.dynamicConfigProvider = dynamicConfigProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
    }

    @Override
    public SuggestionSourceChecker get() {
        // No value is cached between calls; each checker is built from whatever the three
        // providers return at that moment.
        return providesSuggestionSourceChecker(dynamicConfigProvider.get(), countryCodeProvider.get(), locationSelectionFeatureProvider.get());
    }

    public static AddressModule_ProvidesSuggestionSourceCheckerFactory create(
            Provider<DynamicConfig> dynamicConfigProvider,
            Provider<CountryCode> countryCodeProvider,
            Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
        return new AddressModule_ProvidesSuggestionSourceCheckerFactory(dynamicConfigProvider, countryCodeProvider, locationSelectionFeatureProvider);
    }

    public static SuggestionSourceChecker providesSuggestionSourceChecker(
            DynamicConfig dynamicConfig, CountryCode countryCode,
            LocationSelectionFeature locationSelectionFeature) {
        return Preconditions.checkNotNull(AddressModule.INSTANCE.providesSuggestionSourceChecker(dynamicConfig, countryCode, locationSelectionFeature),
                "Cannot return null from a non-@Nullable @Provides method");
    }
}
