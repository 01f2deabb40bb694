/*
 * Ties the address-search capability to its experiment key and a local flag for the Feature
 * contract. The class is open, so subclasses can replace these values or any inherited behaviour.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

open class LocationSearchAddressFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.LOCATION_SEARCH_ADDRESS_FEATURE

    companion object {
        const val KEY = "feature_location_search_address"
    }
}
