/*
 * Declares the second favourites feature, which is on only when both the local FAVOURITES2 flag
 * and the remote "feature_favourites_2" feature are enabled.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class Favourites2Feature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.FAVOURITES2

    /**
     * Because KEY is const in the companion, it can be read without an instance or its injected
     * managers.
     */
    companion object {
        const val KEY = "feature_favourites_2"
    }
}
