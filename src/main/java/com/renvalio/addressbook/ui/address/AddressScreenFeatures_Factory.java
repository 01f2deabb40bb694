/*
 * Assembles AddressScreenFeatures from a FeatureFlagManager and four experiment feature objects.
 * create stores five providers, and get resolves each provider once per call, in the order flag
 * manager, delivery basket, address validation, prepopulate, postcode optional. get then forwards
 * the results to newInstance. newInstance passes its arguments straight to the
 * AddressScreenFeatures constructor in the same order, so the two parameter lists must stay
 * aligned.
 */
package com.renvalio.addressbook.ui.address;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressScreenFeatures_Factory implements Factory<AddressScreenFeatures> {
    /**
     * Provider handles are held rather than resolved values, so no dependency is fetched until get
     * runs.
     */
    private final Provider<FeatureFlagManager> flagManagerProvider;

    private final Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider;

    private final Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider;

    private final Provider<PrepopulateNewAddressesFeature> prepopulateFeatureProvider;

    private final Provider<DeliveryAddressPostcodeOptionalFeature> postcodeOptionalFeatureProvider;

    public AddressScreenFeatures_Factory(
            Provider<FeatureFlagManager> flagManagerProvider,
            Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider,
            Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider,
            Provider<PrepopulateNewAddressesFeature> prepopulateFeatureProvider,
            Provider<DeliveryAddressPostcodeOptionalFeature> postcodeOptionalFeatureProvider) {
        this.flagManagerProvider = flagManagerProvider;
        this.deliveryBasketFeatureProvider = deliveryBasketFeatureProvider;
        this.addressValidationFeatureProvider = addressValidationFeatureProvider;
        this.prepopulateFeatureProvider = prepopulateFeatureProvider;
        this.postcodeOptionalFeatureProvider = postcodeOptionalFeatureProvider;
    }

    @Override
    public AddressScreenFeatures get() {
        // Each get call asks every provider again; whether that yields fresh or shared objects
        // depends on how each provider is scoped, not on this class.
        return newInstance(flagManagerProvider.get(), deliveryBasketFeatureProvider.get(), addressValidationFeatureProvider.get(), prepopulateFeatureProvider.get(), postcodeOptionalFeatureProvider.get());
    }

    /**
     * Static entry point for wiring the graph; it returns a new factory holding the same five
     * providers.
     */
    public static AddressScreenFeatures_Factory create(
            Provider<FeatureFlagManager> flagManagerProvider,
            Provider<GeocodableDeliveryBasketFeature> deliveryBasketFeatureProvider,
            Provider<GeocodableAddressValidationFeature> addressValidationFeatureProvider,
            Provider<PrepopulateNewAddressesFeature> prepopulateFeatureProvider,
            Provider<DeliveryAddressPostcodeOptionalFeature> postcodeOptionalFeatureProvider) {
        return new AddressScreenFeatures_Factory(flagManagerProvider, deliveryBasketFeatureProvider, addressValidationFeatureProvider, prepopulateFeatureProvider, postcodeOptionalFeatureProvider);
    }

    /**
     * Builds AddressScreenFeatures directly from objects already in hand, without any provider
     * lookups; get delegates here after resolving its providers.
     */
    public static AddressScreenFeatures newInstance(FeatureFlagManager flagManager,
                                                    GeocodableDeliveryBasketFeature deliveryBasketFeature,
                                                    GeocodableAddressValidationFeature addressValidationFeature,
                                                    PrepopulateNewAddressesFeature prepopulateFeature,
                                                    DeliveryAddressPostcodeOptionalFeature postcodeOptionalFeature) {
        return new AddressScreenFeatures(flagManager, deliveryBasketFeature, addressValidationFeature, prepopulateFeature, postcodeOptionalFeature);
    }
}
