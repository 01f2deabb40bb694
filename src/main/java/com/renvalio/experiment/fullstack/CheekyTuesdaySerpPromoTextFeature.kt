/*
 * Supplies Feature with the injected managers plus the remote key and local Flag for the Cheeky
 * Tuesday SERP promo text toggle, and holds no logic beyond these values.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class CheekyTuesdaySerpPromoTextFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.CHEEKY_TUESDAY_SERP_PROMO_TEXT

    companion object {
        const val KEY = "feature_cheeky_tuesday_serp_promo_text"
    }
}
