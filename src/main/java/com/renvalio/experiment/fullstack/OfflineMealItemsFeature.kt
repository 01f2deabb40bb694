/*
 * Binds the offline meal items flag to the experiment key feature_offline_meal_items and adds no
 * logic beyond these two values.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * The class is open, and override properties in an open class stay open, so a subclass can replace
 * the key or the flag.
 */
open class OfflineMealItemsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.OFFLINE_MEAL_ITEMS

    /**
     * KEY is a compile-time constant, so other code can use the key without an instance.
     */
    companion object {
        const val KEY = "feature_offline_meal_items"
    }
}
