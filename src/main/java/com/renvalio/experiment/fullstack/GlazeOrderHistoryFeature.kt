package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

/**
 * Glaze order history feature
 *
 * @param experimentManager The optimizely experiment manager
 * @param featureFlagManager The optimizely feature flag manager
 * @param countryCode The country code of the application
 */
class GlazeOrderHistoryFeature @Inject constructor(
        override val experimentManager: ExperimentManager,
        override val featureFlagManager: FeatureFlagManager,
        val countryCode: CountryCode
): Feature {

    // The feature key, suffixed with the country code.
    override val optimizelyFeatureKey: String
        get() {
            // Built on every read, so each country has its own Optimizely feature; a country
            // string of "uk" gives "feature_order_glaze_history_uk".
            return "feature_order_glaze_history_${countryCode.toLowerCaseString()}"
        }

    // The feature flag.
    override val featureFlag: Flag = Flag.ORDERS_GLAZE_HISTORY
}
