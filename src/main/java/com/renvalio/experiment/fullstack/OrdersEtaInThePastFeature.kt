/*
 * Binds the fixed Optimizely key feature_orders_eta_in_the_past to Flag.ORDERS_ETA_IN_THE_PAST as
 * a Feature, with both managers supplied through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class OrdersEtaInThePastFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.ORDERS_ETA_IN_THE_PAST

    companion object {
        /**
         * A const, so other code can read the key without an instance.
         */
        const val KEY = "feature_orders_eta_in_the_past"
    }
}
