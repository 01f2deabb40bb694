/*
 * Links the promoted placement on filtering remote feature key and local Flag through the Feature
 * contract, using injected managers. The class is open, so subclasses can extend it.
 */
package com.renvalio.serp.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

open class PromotedPlacementOnFilteringFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.SERP_PROMOTED_PLACEMENT_ON_FILTERING

    companion object {
        /**
         * Other code can use this constant to refer to the key without an instance.
         */
        const val KEY = "feature_serp_promoted_placement_on_filtering"
    }
}
