/*
 * Binds the delivery price bands remote feature key to its local Flag under the Feature contract.
 * The experiment and flag managers arrive by injection and are exposed as overrides.
 */
package com.renvalio.serp.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

/*
 * Fullstack experiment to show/hide the delivery price bands labels on SERP
 */
class SerpDeliveryPriceBandsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * KEY lives in the companion object, so callers can read it without an instance.
     */
    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.SERP_DELIVERY_PRICE_BANDS

    companion object {
        const val KEY = "feature_serp_delivery_price_bands"
    }
}
