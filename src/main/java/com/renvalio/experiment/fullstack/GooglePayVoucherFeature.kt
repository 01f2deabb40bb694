/*
 * Ties the Feature contract to the GOOGLE_PAY_VOUCHER flag under one fixed key that does not vary
 * by country.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Declared open so it can be subclassed, and its override members remain overridable there.
 */
open class GooglePayVoucherFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.GOOGLE_PAY_VOUCHER

    companion object {
        const val KEY: String = "feature_google_pay_voucher"
    }
}
