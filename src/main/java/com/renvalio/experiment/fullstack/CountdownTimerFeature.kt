/*
 * Supplies Feature with the injected managers, the remote key and the local Flag for the countdown
 * timer toggle.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class CountdownTimerFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    /**
     * The flag and the key both carry the orders prefix, which the class name drops.
     */
    override val featureFlag: Flag = Flag.ORDERS_COUNTDOWN_TIMER

    companion object {
        const val KEY = "feature_orders_countdown_timer"
    }
}
