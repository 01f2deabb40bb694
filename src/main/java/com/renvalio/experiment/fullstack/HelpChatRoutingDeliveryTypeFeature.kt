/*
 * Ties the Feature contract to the HELP_CHAT_ROUTING_DELIVERY_TYPE flag under one literal key.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class HelpChatRoutingDeliveryTypeFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    /**
     * Written inline with no companion KEY, so other code cannot refer to it as a constant, and it
     * takes no country code.
     */
    override val optimizelyFeatureKey = "feature_help_chat_routing_delivery_type_au"
    override val featureFlag = Flag.HELP_CHAT_ROUTING_DELIVERY_TYPE
}
