/*
 * Supplies the Feature contract with a per-country remote feature key and the
 * ORDERS_TIME_BANDS_POST_ACCEPT flag, using the injected experiment and flag managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class OrdersTimeBandsPostAcceptFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * The key is recomputed on every read. KEY already ends in an underscore, so the text returned
     * by toLowerCaseString() for the country is appended straight after it.
     */
    override val optimizelyFeatureKey: String
        get() = "$KEY${countryCode.toLowerCaseString()}"

    companion object {
        const val KEY = "feature_orders_time_bands_post_accept_"
    }

    override val featureFlag = Flag.ORDERS_TIME_BANDS_POST_ACCEPT
}
