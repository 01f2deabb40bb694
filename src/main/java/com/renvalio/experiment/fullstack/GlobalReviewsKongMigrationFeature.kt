/*
 * Ties the Feature contract to the GLOBAL_REVIEWS_KONG_MIGRATION flag under an optimizely key
 * built from the injected country code, so each country has its own key.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class GlobalReviewsKongMigrationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {
    /**
     * The country's lower-case string is appended directly after KEY's trailing underscore, so a
     * code whose lower-case string is "au" gives "feature_global_reviews_kong_migration_au".
     */
    override val optimizelyFeatureKey = "$KEY${countryCode.toLowerCaseString()}"
    override val featureFlag: Flag = Flag.GLOBAL_REVIEWS_KONG_MIGRATION

    companion object {
        const val KEY = "feature_global_reviews_kong_migration_"
    }
}
