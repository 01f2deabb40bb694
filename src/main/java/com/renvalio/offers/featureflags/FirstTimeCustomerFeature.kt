/*
 * Declares the first-time customer card feature as a plain Feature with no preference cache,
 * pairing its constant key with the FIRST_TIME_CUSTOMER_CARD flag.
 */
package com.renvalio.offers.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

class FirstTimeCustomerFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.FIRST_TIME_CUSTOMER_CARD

    companion object {
        /**
         * Public constant, so the key can be referenced without an instance.
         */
        const val KEY = "feature_first_time_customer_card"
    }
}
