/*
 * Ties the fixed Optimizely key feature_orders_cancelled_sub_status to
 * Flag.ORDERS_CANCELLED_SUB_STATUS as a Feature, with both managers supplied through constructor
 * injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class OrdersCancelledSubStatusFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    /**
     * The key is constant, so every instance reports the same string.
     */
    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.ORDERS_CANCELLED_SUB_STATUS

    companion object {
        const val KEY = "feature_orders_cancelled_sub_status"
    }
}
