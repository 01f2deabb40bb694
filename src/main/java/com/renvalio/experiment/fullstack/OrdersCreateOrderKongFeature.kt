/*
 * Binds the fixed Optimizely key feature_orders_create_order_kong to Flag.ORDERS_CREATE_ORDER_KONG
 * as a Feature, with both managers supplied through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class OrdersCreateOrderKongFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.ORDERS_CREATE_ORDER_KONG

    companion object {
        /**
         * Has no country suffix, so one key covers every country.
         */
        const val KEY = "feature_orders_create_order_kong"
    }
}
