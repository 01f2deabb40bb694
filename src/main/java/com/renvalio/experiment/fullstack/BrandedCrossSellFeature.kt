/*
 * Scopes the branded cross-sell experiment per country by building its key from the injected
 * country code, while the local flag stays shared across countries.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class BrandedCrossSellFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode,

) : Feature {

    /**
     * Appends an underscore and the lowercased country code, so a code whose lowercase string is
     * "xx" queries "feature_branded_cross_sell_xx"; KEY alone is never the key sent.
     */
    override val optimizelyFeatureKey: String = KEY + "_${countryCode.toLowerCaseString()}"
    override val featureFlag = Flag.BRANDED_CROSS_SELL

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()

    companion object {
        const val KEY = "feature_branded_cross_sell"
    }
}
