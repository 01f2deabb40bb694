/*
 * Declares the location-selection feature for the Feature contract, with its own rule for deciding
 * whether the feature is on.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

open class LocationSelectionFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.LOCATION_SELECTION_FEATURE

    /**
     * Enablement depends on the local flag alone. Neither the experiment manager nor the key below
     * is consulted here.
     */
    override val isFeatureEnabled: Boolean
        get() {
            return featureFlagManager.isFlagEnabled(featureFlag)
        }

    companion object {
        const val KEY = "feature_location_selection"
    }
}
