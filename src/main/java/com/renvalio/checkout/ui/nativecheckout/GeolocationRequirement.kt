/*
 * Decides how precise delivery address geolocation must be from feature flags and checkout model
 * state. Only delivery baskets get any accuracy; listed restaurants need rooftop accuracy while
 * attempts remain, otherwise the basket flag picks default or none.
 */
package com.renvalio.checkout.ui.nativecheckout

import com.renvalio.checkout.ui.nativecheckout.model.GeolocationAccuracy
import com.renvalio.checkout.ui.nativecheckout.model.GeolocationAccuracy.DISABLED
import com.renvalio.checkout.ui.nativecheckout.model.GeolocationAccuracy.ROOFTOP_ACCURACY

private val geocodableRestaurantNames = listOf("Sample Grill")

class GeolocationRequirement(
    val features: NativeCheckoutFeatures,
    val model: NativeCheckoutModel
) {

    private fun isGeocodableDeliveryBasketEnabled(): Boolean {
        return features.hasGeocodableDeliveryBasketFeatureEnabled()
    }

    private fun needsRooftopAccuracy(): Boolean {
        if (!features.hasGeocodableAddressValidationFeatureEnabled()) return false
        // Matches by substring, so any restaurant name containing a listed name counts.
        val isTargetRestaurant = geocodableRestaurantNames.any { model.restaurantName.contains(it) }

        // Rooftop is required only while attempts stay below the maximum: with a maximum of 3,
        // attempts 0 to 2 require it and attempt 3 falls through to the default check.
        return isTargetRestaurant && features.geocodableAddressValidationMaximumAttempts() > model.geocodingAttempts
    }

    fun getRequiredGeolocationAccuracy(): GeolocationAccuracy {
        return when {
            !model.isBasketForDelivery() -> DISABLED
            needsRooftopAccuracy() -> ROOFTOP_ACCURACY
            isGeocodableDeliveryBasketEnabled() -> GeolocationAccuracy.DEFAULT
            else -> DISABLED
        }
    }
}
