/*
 * Supplies Feature with the injected managers, the remote key for the Cheeky Tuesday SERP offers
 * toggle, and its local Flag, adding no behaviour of its own.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class CheekyTuesdaySerpOffersFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.CHEEKY_TUESDAY_SERP_OFFERS

    companion object {
        /**
         * A compile-time constant, so it can be read without an instance.
         */
        const val KEY = "feature_cheeky_tuesday_serp_offers"
    }
}
