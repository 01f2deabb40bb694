/*
 * Ties the active basket finder to a fixed experiment key and a local flag, so the Feature
 * interface can judge enablement from the two injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class ActiveBasketFinderFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag = Flag.ACTIVE_BASKET_FINDER

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    /**
     * Kept for Java callers and only forwards to the Feature interface's default, so enablement
     * logic changes belong there.
     */
    override fun isEnabled() = super.isEnabled()

    companion object {
        const val KEY = "feature_active_basket_finder"
    }
}
