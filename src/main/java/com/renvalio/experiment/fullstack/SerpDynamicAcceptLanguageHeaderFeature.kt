/*
 * Declares the accept-language header feature. Unlike the other feature classes here, it also
 * takes a CountryCode through injection, besides the two managers and its key and Flag pair.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class SerpDynamicAcceptLanguageHeaderFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.SERP_DYNAMIC_ACCEPT_LANGUAGE_HEADER

    companion object {
        const val KEY = "feature_serp_dynamic_accept_language_header"
    }
}
