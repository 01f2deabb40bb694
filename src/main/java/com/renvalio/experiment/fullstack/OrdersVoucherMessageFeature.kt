/*
 * Binds the Feature contract to one fixed remote key and the ORDERS_VOUCHER_MESSAGE flag; no
 * country or other input changes either value.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class OrdersVoucherMessageFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    /**
     * The key is stored once at construction rather than read through a getter.
     */
    override val optimizelyFeatureKey = KEY

    companion object {
        const val KEY = "feature_orders_voucher_message"
    }

    override val featureFlag = Flag.ORDERS_VOUCHER_MESSAGE
}
