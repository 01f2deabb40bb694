/*
 * Links the order status feature to an inline remote key and the PUBNUB_ORDER_STATUS flag for the
 * Feature contract, with no companion constant exposing the key.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class PubNubOrderStatusFeature @Inject constructor(
        override val experimentManager: ExperimentManager,
        override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String
        get() = "feature_pubnub_order_status"

    override val featureFlag = Flag.PUBNUB_ORDER_STATUS
}
