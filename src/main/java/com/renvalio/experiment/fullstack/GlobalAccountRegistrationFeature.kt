package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Global Account Registration feature flag
 *
 * @property experimentManager The optimizely experiment manager
 * @property featureFlagManager The optimizely feature flag manager
 */
open class GlobalAccountRegistrationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    /**
     * A compile-time constant; the open class lets subclasses override members.
     */
    companion object {
        /**
         * Feature key to be used optimizely
         */
        const val KEY = "feature_global_registration"
    }

    /**
     * The key says "registration", not "account_registration"; impressions match any experiment
     * key containing it.
     */
    override val optimizelyFeatureKey = KEY

    override val featureFlag: Flag = Flag.GLOBAL_REGISTRATION

}
