package com.renvalio.authorization.ui.flags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature

/**
 * Guest registration feature flag: when off, the guest account screen is never navigated to.
 *
 * @property experimentManager The optimizely experiment manager
 * @property featureFlagManager The optimizely feature flag manager
 */
class FeatureGuestRegistration(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    companion object {
        /**
         * Feature key to be used optimizely
         */
        const val KEY = "feature_guest_checkout"
    }

    override val optimizelyFeatureKey = KEY

    override val featureFlag: Flag = Flag.GUEST_CHECKOUT
}
