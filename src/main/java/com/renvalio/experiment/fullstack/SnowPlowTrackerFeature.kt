/*
 * Declares the tracker feature with its KEY and Flag.SNOW_PLOW_TRACKER. The class is open, so it
 * can be subclassed.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

open class SnowPlowTrackerFeature
@Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    // In an open class, override members stay open unless marked final, so a subclass can replace
    // this flag or the key.
    override val featureFlag: Flag = Flag.SNOW_PLOW_TRACKER

    companion object {
        const val KEY = "feature_snow_plow_tracker"
    }
}
