/*
 * Binds the GLOBAL_CHECKOUT_ORDER_DETAILS_API flag and one fixed key to the Feature contract using
 * injected managers; the class is open, so it can be subclassed.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class GlobalCheckoutOrderDetailsApiFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.GLOBAL_CHECKOUT_ORDER_DETAILS_API

    companion object {
        /**
         * Used as the key unchanged, with no country suffix appended.
         */
        const val KEY = "feature_global_checkout_order_details_api"
    }
}
