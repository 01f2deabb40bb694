/*
 * Ties the Feature contract to the HIGHLIGHTED_ALLERGEN_INFO flag under the fixed key held in KEY.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class HighlightedAllergensInfoFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.HIGHLIGHTED_ALLERGEN_INFO

    companion object {
        /**
         * As a compile-time constant, other code can name this key without an instance of the
         * feature.
         */
        const val KEY: String = "feature_highlighted_allergens_info"
    }
}
