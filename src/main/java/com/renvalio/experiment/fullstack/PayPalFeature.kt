/*
 * Pairs the PayPal payments remote key with the PAYPAL_PAYMENTS flag for the Feature contract.
 * Because the class is open, a subclass can override the key, the flag or both.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class PayPalFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String
        get() = KEY

    companion object {
        const val KEY = "feature_paypal_payments"
    }

    override val featureFlag = Flag.PAYPAL_PAYMENTS
}
