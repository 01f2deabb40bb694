package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Geocodable Delivery Basket feature. Always enabled for IE; other countries follow the default check.
 *
 * @param experimentManager The optimizely experiment manager
 * @param featureFlagManager The optimizely feature flag manager
 * @param countryCode The country code of the application
 */
class GeocodableDeliveryBasketFeature @Inject constructor(
        override val experimentManager: ExperimentManager,
        override val featureFlagManager: FeatureFlagManager,
        val countryCode: CountryCode
) : Feature {
    /**
     * A compile-time constant, usable without an instance.
     */
    companion object {
        /**
         * Feature key to be used optimizely
         */
        const val KEY = "feature_geocodable_delivery_basket"
    }

    /**
     * One key for every country; IE is instead forced on by the isFeatureEnabled override below,
     * whatever this feature's Optimizely state is.
     */
    override val optimizelyFeatureKey = KEY

    /**
     * Any country other than IE falls back to the default check.
     */
    override val featureFlag: Flag = Flag.GEOCODABLE_DELIVERY_BASKET

    // IE always has the feature enabled
    override val isFeatureEnabled: Boolean
        get() = CountryCode.IE === countryCode || super.isFeatureEnabled
}
