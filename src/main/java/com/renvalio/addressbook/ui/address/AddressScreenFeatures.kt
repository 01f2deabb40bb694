/*
 * Gathers the address screen's feature switches behind one injectable class, so callers such as
 * CheckMaxGeocodingAttemptsUseCase depend on it alone. One switch reads a FeatureFlagManager flag,
 * and the rest read properties of injected experiment feature objects. The geocodable address
 * validation feature backs three of the methods. The class stores no results itself, so each call
 * returns whatever its source reports at that moment.
 */
package com.renvalio.addressbook.ui.address

import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature

import javax.inject.Inject

class AddressScreenFeatures @Inject internal constructor(
    private val featureFlagManager: FeatureFlagManager,
    private val geocodableDeliveryBasketFeature: GeocodableDeliveryBasketFeature,
    private val geocodableAddressValidationFeature: GeocodableAddressValidationFeature,
    private val prepopulateNewAddressesFeature: PrepopulateNewAddressesFeature,
    private val deliveryAddressPostcodeOptionalFeature: DeliveryAddressPostcodeOptionalFeature
) {

    fun hasPostCodeHelpEnabled() =
        featureFlagManager.isFlagEnabled(Flag.ADDRESS_BOOK_POSTCODE_HELP)

    fun hasDeliveryAddressPostcodeOptionalFeatureEnabled() =
        deliveryAddressPostcodeOptionalFeature.isFeatureEnabled

    /**
     * When this is on, CheckMaxGeocodingAttemptsUseCase never reports EXCEEDED, whatever the
     * attempt count.
     */
    fun hasGeocodableDeliveryBasketFeatureEnabled() =
        geocodableDeliveryBasketFeature.isFeatureEnabled

    fun hasGeocodableAddressValidationFeatureEnabled() =
        geocodableAddressValidationFeature.isFeatureEnabled

    /**
     * This is the limit used by CheckMaxGeocodingAttemptsUseCase, where only a count strictly
     * above it counts as exceeded.
     */
    fun geocodableAddressValidationMaximumAttempts(): Int =
        geocodableAddressValidationFeature.maximumValidationAttempts

    fun hasPrepopulateNewAddressesFeatureEnabled() =
        prepopulateNewAddressesFeature.isFeatureEnabled

    /**
     * This comes from the same validation feature object as the attempt limit, but it is a
     * separate switch.
     */
    fun shouldValidateNewAndEditedAddresses() =
        geocodableAddressValidationFeature.shouldValidateNewAndEditedAddresses
}
