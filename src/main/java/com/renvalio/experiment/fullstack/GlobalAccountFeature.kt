package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Global Account feature flag
 *
 * @property experimentManager The optimizely experiment manager
 * @property featureFlagManager The optimizely feature flag manager
 */
class GlobalAccountFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * A compile-time constant, usable without an instance.
     */
    companion object {
        /**
         * Feature key to be used optimizely
         */
        const val KEY = "feature_global_account"
    }

    /**
     * Impressions match by substring, so any experiment key containing this key counts for this
     * feature.
     */
    override val optimizelyFeatureKey = KEY

    /**
     * Flag used alongside the Optimizely key.
     */
    override val featureFlag: Flag = Flag.GLOBAL_ACCOUNT
}
