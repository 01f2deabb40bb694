/*
 * Decides whether geocoding attempts have run out, using settings from AddressScreenFeatures.
 */
package com.renvalio.addressbook.ui.address

import javax.inject.Inject

class CheckMaxGeocodingAttemptsUseCase @Inject internal constructor(
    private val addressScreenFeatures: AddressScreenFeatures
) {
    /**
     * With a maximum of 3 and the basket feature off, 3 attempts give NOT_EXCEEDED and 4 give
     * EXCEEDED.
     */
    operator fun invoke(currentAttempts: Int): Attempts =
        if (!addressScreenFeatures.hasGeocodableDeliveryBasketFeatureEnabled() && currentAttempts > addressScreenFeatures.geocodableAddressValidationMaximumAttempts()) {
            Attempts.EXCEEDED
        } else Attempts.NOT_EXCEEDED
}
