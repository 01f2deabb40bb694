/*
 * Chooses whether and how precisely the address is geocoded, from the intent flag and feature
 * toggles, and logs a debug message whenever it decides not to.
 */
package com.renvalio.addressbook.ui.address

import com.renvalio.logging.logDebug
import javax.inject.Inject

// The delegated function supplies the tag used when logging
class ResolveGeocodingActionUseCase @Inject constructor(
    private val addressScreenFeatures: AddressScreenFeatures
) : () -> String by { "ResolveGeocodingActionUseCase" } {

    operator fun invoke(requireGeocodeValidation: Boolean): GeocodingAction = when {
        !requireGeocodeValidation -> {
            logDebug { "Flag passed in the intent bundle was false. No geocoding happening." }
            GeocodingAction.DoNothing
        }
        // Checked before the validation features, so when both apply the delivery basket feature
        // wins and Default accuracy is used.
        addressScreenFeatures.hasGeocodableDeliveryBasketFeatureEnabled() -> {
            GeocodingAction.Geocode(Accuracy.Default)
        }
        // Both toggles must be on for RoofTop accuracy.
        addressScreenFeatures.hasGeocodableAddressValidationFeatureEnabled() && addressScreenFeatures.shouldValidateNewAndEditedAddresses() -> {
            GeocodingAction.Geocode(Accuracy.RoofTop)
        }
        else -> {
            logDebug { "Features are not in the correct combination even if intent flag was true. No geocoding happening." }
            GeocodingAction.DoNothing
        }
    }
}
