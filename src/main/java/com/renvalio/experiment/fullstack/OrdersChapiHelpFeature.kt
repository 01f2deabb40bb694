/*
 * Builds a Feature whose Optimizely key depends on the injected country code, paired with
 * Flag.ORDERS_HELP_CHAPI, with both managers supplied through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class OrdersChapiHelpFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {
    /**
     * Computed once at construction; KEY ends in an underscore, so a country string such as "de"
     * gives feature_orders_chapi_help_de.
     */
    override val optimizelyFeatureKey = "$KEY${countryCode.toLowerCaseString()}"
    override val featureFlag = Flag.ORDERS_HELP_CHAPI

    companion object {
        const val KEY = "feature_orders_chapi_help_"
    }
}
