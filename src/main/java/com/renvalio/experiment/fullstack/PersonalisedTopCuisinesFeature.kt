/*
 * Maps the personalised top cuisines feature to its remote key and the PERSONALISED_TOP_CUISINES
 * flag for the Feature contract.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class PersonalisedTopCuisinesFeature @Inject constructor(
        override val experimentManager: ExperimentManager,
        override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * The key is an inline literal with no companion constant, so other code cannot refer to it by
     * name.
     */
    override val optimizelyFeatureKey: String
        get() = "feature_serp_personalised_top_cuisines"

    override val featureFlag = Flag.PERSONALISED_TOP_CUISINES
}
