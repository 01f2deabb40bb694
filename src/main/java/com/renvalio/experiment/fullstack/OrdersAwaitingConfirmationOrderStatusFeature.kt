/*
 * Binds the orders awaiting confirmation status flag to the experiment key
 * feature_orders_awaiting_confirmation_order_status, with both managers injected.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class OrdersAwaitingConfirmationOrderStatusFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.ORDERS_AWAITING_CONFIRMATION_ORDER_STATUS

    /**
     * Because it is const in the companion, the key is available without building the feature.
     */
    companion object {
        const val KEY = "feature_orders_awaiting_confirmation_order_status"
    }
}
