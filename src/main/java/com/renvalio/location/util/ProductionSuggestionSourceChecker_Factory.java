/*
 * Dagger factory that creates ProductionSuggestionSourceChecker from three providers, with a
 * static newInstance for callers that already hold the values.
 */
package com.renvalio.location.util;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds a new ProductionSuggestionSourceChecker on every get(), resolving the three providers in
 * constructor order.
 */
public final class ProductionSuggestionSourceChecker_Factory implements Factory<ProductionSuggestionSourceChecker> {
    /**
     * Providers are kept rather than values, so each get() asks them again instead of reusing what
     * an earlier call received.
     */
    private final Provider<DynamicConfig> dynamicConfigProvider;
    private final Provider<CountryCode> countryCodeProvider;
    private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

    public ProductionSuggestionSourceChecker_Factory(Provider<DynamicConfig> dynamicConfigProvider, Provider<CountryCode> countryCodeProvider, Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
        this.dynamicConfigProvider = dynamicConfigProvider;
        this.countryCodeProvider = countryCodeProvider;
        this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
    }

    /**
     * create only stores the providers; no dependency is resolved until get() is called.
     */
    public static ProductionSuggestionSourceChecker_Factory create(Provider<DynamicConfig> dynamicConfigProvider, Provider<CountryCode> countryCodeProvider, Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
        return new ProductionSuggestionSourceChecker_Factory(dynamicConfigProvider, countryCodeProvider, locationSelectionFeatureProvider);
    }

    /**
     * newInstance skips the providers and calls the constructor directly, so it works wherever the
     * three values are already at hand.
     */
    public static ProductionSuggestionSourceChecker newInstance(DynamicConfig dynamicConfig, CountryCode countryCode, LocationSelectionFeature locationSelectionFeature) {
        return new ProductionSuggestionSourceChecker(dynamicConfig, countryCode, locationSelectionFeature);
    }

    @Override
    public ProductionSuggestionSourceChecker get() {
        // Nothing is cached, so two get() calls give two separate checkers.
        return newInstance(dynamicConfigProvider.get(), countryCodeProvider.get(), locationSelectionFeatureProvider.get());
    }
}
