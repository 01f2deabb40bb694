/*
 * Picks the service-information URL from this feature's variables, based on the injected
 * environment. Both URLs are stored as variables of one feature, and the getter chooses between
 * them on each read.
 */
package com.renvalio.appsupport.version.flags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.experiment.fullstack.Feature
import com.renvalio.experiment.fullstack.featureVariableDelegate
import javax.inject.Inject

class FeatureServiceInformation @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    private val environment: Environment
) : Feature {

    companion object {
        const val KEY = "feature_service_information"
        const val STAGING_URL = "staging_url"
        const val LIVE_URL = "live_url"
    }

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.SERVICE_INFORMATION

    /**
     * Each URL is read through a delegate keyed by the matching variable-name constant above.
     */
    private val stagingUrl: String by featureVariableDelegate<String>(STAGING_URL)
    private val liveUrl: String by featureVariableDelegate<String>(LIVE_URL)

    val url: String
        get() = when (environment) {
            // Only LIVE selects the live URL; any other environment value falls through to
            // staging.
            Environment.LIVE -> liveUrl
            else -> stagingUrl
        }
}
