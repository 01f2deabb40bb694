/*
 * Declares the dynamic delivery fees feature, which is on only when both the local flag and a
 * remote feature key specific to the injected country are enabled.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

@Suppress("MemberVisibilityCanBePrivate")
class DynamicDeliveryFeesFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * Appends the lowercased country code to the shared prefix, so a code lowercasing to "de"
     * gives "feature_dynamic_delivery_fees_de" and each country is looked up as a separate remote
     * feature.
     */
    override val optimizelyFeatureKey = KEY + countryCode.toLowerCaseString()
    override val featureFlag = Flag.DYNAMIC_DELIVERY_FEES

    companion object {
        const val KEY = "feature_dynamic_delivery_fees_"
    }
}
