/*
 * Selects a per-country experiment for checkout delivery time bands and exposes the band increment
 * as a live experiment variable through FeatureVariableDelegate.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

open class CheckoutDeliveryTimeBandsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode,
) : Feature {

    /**
     * KEY already ends in an underscore, so plain concatenation gives
     * "feature_checkout_delivery_time_bands_xx" for "xx"; adding another separator would change
     * the key.
     */
    override val optimizelyFeatureKey: String = KEY + countryCode.toLowerCaseString()
    override val featureFlag = Flag.CHECKOUT_DELVERY_TIME_BANDS

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()

    /**
     * Unlike stored properties, this asks the experiment manager on every read, so the value can
     * change over the object's lifetime.
     */
    val timeBandIncrement: Int by FeatureVariableDelegate(TIME_BAND_INCREMENT_MINUTES)

    companion object {
        const val KEY = "feature_checkout_delivery_time_bands_"
        const val TIME_BAND_INCREMENT_MINUTES = "timeBandIncrementMinutes"
    }
}
