/*
 * Binds one feature to its remote key string and local Flag, and supplies the injected experiment
 * and feature-flag managers that the Feature interface asks for.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class ReorderGlazeFeature
@Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.REORDER_GLAZE

    companion object {
        /**
         * This is a compile-time constant in the companion, so other code can use the key without
         * building an instance.
         */
        const val KEY = "feature_reorder_glaze"
    }
}
