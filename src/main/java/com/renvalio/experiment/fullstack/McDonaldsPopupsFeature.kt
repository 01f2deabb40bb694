/*
 * Pairs the menu popups capability with its experiment key and the matching menu flag, and leaves
 * all evaluation to the Feature contract and its injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class McDonaldsPopupsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.MENU_MCDONALDS_POPUPS

    companion object {
        const val KEY = "feature_mcdonalds_popups"
    }
}
