/*
 * Binds the locate-me capability to its experiment key and a local feature flag, so the shared
 * Feature contract can evaluate it through the two injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class LocateMeFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.LOCATE_ME

    companion object {
        const val KEY = "feature_locate_me"
    }
}
