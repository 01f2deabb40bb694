/*
 * Turns a country code into the location box's settings. The UK branch sets geolocation, label and
 * hint, hands that builder to the address-search feature handler, and builds whatever builder the
 * handler returns. Denmark and Norway get a fixed digits-only, four-character box. Every other
 * code falls through to an address box with the street format.
 */
package com.renvalio.location.widget.input.configuration;

import com.renvalio.configuration.CountryCode;
import com.renvalio.location.featurehandler.LocationSearchAddressFeatureHandler;

import javax.inject.Inject;

/**
 * The UK types a postcode (or, with the address search feature, picks an address), Denmark and
 * Norway type a four-digit postcode, and the other countries pick an address from suggestions.
 */
public class ConfigurationFactory {

    /**
     * The arguments are positional: format("12", "High St") gives "12, High St, " with a trailing
     * comma and space.
     */
    private static final String STREET_ADDRESS_FORMAT = "%1$s, %2$s, ";

    private final LocationSearchAddressFeatureHandler locationSearchAddressFeatureHandler;

    @Inject
    public ConfigurationFactory(LocationSearchAddressFeatureHandler locationSearchAddressFeatureHandler) {
        this.locationSearchAddressFeatureHandler = locationSearchAddressFeatureHandler;
    }

    public LocationInputConfiguration getConfiguration(CountryCode countryCode) {
        switch (countryCode) {
            case UK:
                // The handler gets the partly set builder and returns the one that is built, so it
                // can change the UK settings.
                return locationSearchAddressFeatureHandler.createInputBoxConfigurationBuilder(
                        new LocationInputConfiguration.Builder()
                                .hasGeoLocation(true)
                                .setTextLabel("Postcode")
                                .setTextHint("e.g. EC4M 7RF"))
                        .build();
            case DK:
            case NO:
                return new LocationInputConfiguration.Builder()
                        .hasGeoLocation(true)
                        .hasDirectInput(true)
                        .hasClearButton(true)
                        .isOnlyDigits(true)
                        .setCharacterLimit(4)
                        .setTextLabel("Postcode")
                        .setTextHint("e.g. 1620")
                        .build();
            default:
                // Builder fields left unset keep geolocation, direct input, clear button and
                // digits-only off, with no character limit.
                return new LocationInputConfiguration.Builder()
                        .setAddressFormat(STREET_ADDRESS_FORMAT)
                        .setTextLabel("Address")
                        .setTextHint("Enter your delivery address")
                        .build();
        }
    }
}
