/*
 * Supplies Feature with a remote key chosen from the injected country code, while every country
 * shares the one CROSS_SELL flag.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class CrossSellFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * Computed once, at construction. UK uses KEY unchanged, and any other country appends an
     * underscore and its lowercased code: a code rendering as "ie" gives feature_cross_sell_ie.
     */
    override val optimizelyFeatureKey: String =
        when (countryCode) {
            CountryCode.UK -> KEY
            else -> "${KEY}_${countryCode.toLowerCaseString()}"
        }

    override val featureFlag: Flag = Flag.CROSS_SELL

    companion object {
        const val KEY = "feature_cross_sell"
    }
}
