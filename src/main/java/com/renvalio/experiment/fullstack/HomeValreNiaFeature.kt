/*
 * Ties the Feature contract to the HOME_RECENT_ORDER_FEEDBACK flag under the fixed key held in
 * KEY.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class HomeValreNiaFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag = Flag.HOME_RECENT_ORDER_FEEDBACK

    companion object {
        /**
         * The "_v2" suffix is part of the constant itself and is not added per country.
         */
        const val KEY = "feature_home_recent_order_feedback_v2"
    }
}
