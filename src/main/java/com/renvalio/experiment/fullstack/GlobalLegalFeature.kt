/*
 * Gives the Feature contract one fixed, country-independent key and the GLOBAL_LEGAL flag, with
 * both managers supplied by injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class GlobalLegalFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.GLOBAL_LEGAL

    companion object {
        const val KEY = "feature_global_legal"
    }
}
