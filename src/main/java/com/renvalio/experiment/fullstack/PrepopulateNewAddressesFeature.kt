/*
 * Provides the Feature contract with a fixed remote key and the PREPOPULATE_NEW_ADDRESSES flag.
 * Because the class is open, subclasses can override these members.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class PrepopulateNewAddressesFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String
        get() = KEY

    companion object {
        /**
         * The key getter returns this constant, so both name the same remote feature.
         */
        const val KEY = "feature_prepopulate_new_addresses"
    }

    override val featureFlag = Flag.PREPOPULATE_NEW_ADDRESSES
}
