/*
 * Supplies Feature with the injected managers, the remote key and the local Flag for the toggle
 * that makes the delivery address postcode optional.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class DeliveryAddressPostcodeOptionalFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.DELIVERY_ADDRESS_POSTCODE_OPTIONAL

    companion object {
        /**
         * A compile-time constant, so it can be referenced without constructing the class.
         */
        const val KEY = "feature_delivery_address_postcode_optional"
    }
}
