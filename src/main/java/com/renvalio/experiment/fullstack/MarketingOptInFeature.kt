/*
 * Pairs the marketing opt-in capability with its experiment key and local flag, so the shared
 * Feature contract can evaluate it through the injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class MarketingOptInFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.MARKETING_OPT_IN

    companion object {
        const val KEY = "feature_marketing_opt_in"
    }
}
