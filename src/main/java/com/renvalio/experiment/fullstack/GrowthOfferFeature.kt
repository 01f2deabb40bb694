/*
 * Ties the Feature contract to the GROWTH_OFFERS flag and picks the optimizely key from the
 * injected country code.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class GrowthOfferFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {
    /**
     * UK alone gets "feature_growth_vouchers_v2". Every other country gets KEY, an underscore,
     * then its lower-case string, for example "feature_growth_vouchers_au" when that string is
     * "au".
     */
    override val optimizelyFeatureKey: String =
        if (CountryCode.UK == countryCode)
            "${KEY}_v2"
        else "${KEY}_${countryCode.toLowerCaseString()}"
    override val featureFlag = Flag.GROWTH_OFFERS
    companion object {
        const val KEY: String = "feature_growth_vouchers"
    }
}
