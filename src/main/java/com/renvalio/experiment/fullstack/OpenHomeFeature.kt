/*
 * Binds the home open flag to the experiment key feature_open_home, with both managers supplied
 * through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class OpenHomeFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.HOME_OPEN

    /**
     * As a const in the companion, the key can be read without creating the feature.
     */
    companion object {
        const val KEY = "feature_open_home"
    }
}
