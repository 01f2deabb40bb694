package com.renvalio.checkout.ui.nativecheckout

import com.renvalio.checkout.DeliveryNotesFeature
import com.renvalio.configuration.CountryCode
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature
import com.renvalio.experiment.fullstack.PayPalFeature

/** Object that holds/contains information about featuresEnabled for the current country and feature flags */
class NativeCheckoutFeatures(
    private val countryCode: CountryCode,
    private val payPalFeature: PayPalFeature,
    private val geocodableDeliveryBasketFeature: GeocodableDeliveryBasketFeature,
    private val geocodableAddressValidationFeature: GeocodableAddressValidationFeature,
    private val deliveryNotesFeature: DeliveryNotesFeature
) {
    /** Does this tenant need to show a notice about extended estimated delivery times */
    fun hasDeliveryTimeInfo(): Boolean {
        // Country checks like this ignore feature flags; every country other than UK gets false.
        return countryCode == CountryCode.UK
    }

    /** Does this tenant require the ability to config Google Pay */
    fun hasGooglePay(): Boolean {
        return countryCode == CountryCode.UK
    }

    /** Does this screen for this tenant require the ability to show an inline notification view */
    fun hasInlineNotifications(): Boolean {
        return countryCode == CountryCode.UK
    }

    /** Does this tenant support PayPal */
    fun hasPayPal(): Boolean {
        // PayPal depends only on its feature flag, not on the country.
        return payPalFeature.isFeatureEnabled
    }

    /** Does this screen for this tenant require the ability to configure Terms and Conditions Checkbox */
    fun hasTermsAndConditionsCheckBox(): Boolean {
        return countryCode == CountryCode.UK
    }

    /** Does this screen have the ability to show/hide the Checkout screen's sub-title */
    fun hasToolbarSubtitle(): Boolean {
        return countryCode == CountryCode.UK
    }

    /** Does this tenant support fulfilment times */
    fun hasFullfilmentTimes(): Boolean {
        return countryCode == CountryCode.UK
    }

    /** Is the geocodable delivery basket feature enabled */
    fun hasGeocodableDeliveryBasketFeatureEnabled(): Boolean {
        return geocodableDeliveryBasketFeature.isFeatureEnabled
    }

    /**
     * Reads the flag on each call, so a change in the feature is seen without rebuilding this
     * object.
     */
    fun hasGeocodableAddressValidationFeatureEnabled(): Boolean {
        return geocodableAddressValidationFeature.isFeatureEnabled
    }

    /**
     * Upper limit for geocoding retries, taken from the same feature as the validation flag.
     */
    fun geocodableAddressValidationMaximumAttempts(): Int {
        return geocodableAddressValidationFeature.maximumValidationAttempts
    }

    fun hasDeliveryNotesFeatureEnabled(): Boolean {
        // Unlike the other features, this one exposes its switch as a function rather than a
        // property.
        return deliveryNotesFeature.isFeatureEnabled
    }

    /**
     * The hint and title come from the feature, so they can differ by configuration rather than by
     * country.
     */
    fun getDeliveryNotesHint(): String {
        return deliveryNotesFeature.hint
    }

    fun getDeliveryNotesTitle(): String {
        return deliveryNotesFeature.title
    }

    /** Does this tenant show a warning dialog to the user when ordering for later */
    fun hasOrderForLaterWarningDialog(): Boolean {
        return countryCode == CountryCode.UK
    }

    /**
     * Like most switches here, this is on for UK only and does not read a flag.
     */
    fun hasYourDetailsSectionTitle(): Boolean {
        return countryCode == CountryCode.UK
    }

    fun hasNotesField(): Boolean {
        return countryCode == CountryCode.UK
    }
}
