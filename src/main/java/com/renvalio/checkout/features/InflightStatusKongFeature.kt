/*
 * Feature definition for checkout order in-flight status that pairs an experiment key with a local
 * flag; the Feature interface decides how experimentManager and featureFlagManager combine the
 * two.
 */
package com.renvalio.checkout.features

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

internal class InflightStatusKongFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = "feature_checkout_order_inflight_status_kong"
    override val featureFlag: Flag = Flag.GLOBAL_CHECKOUT_ORDER_INFLIGHT_KONG_API

    companion object
}
