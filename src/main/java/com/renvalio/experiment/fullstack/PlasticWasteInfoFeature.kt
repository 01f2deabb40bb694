/*
 * Ties the plastic waste info link feature to a fixed remote key and the PLASTIC_WASTE_INFO_LINK
 * flag, meeting the Feature contract with the injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class PlasticWasteInfoFeature @Inject constructor(
        override val experimentManager: ExperimentManager,
        override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String
        get() = KEY

    companion object {
        /**
         * This constant is public, so other code can read the same key without an instance.
         */
        const val KEY = "feature_plastic_waste_info_url_link"
    }

    override val featureFlag = Flag.PLASTIC_WASTE_INFO_LINK
}
