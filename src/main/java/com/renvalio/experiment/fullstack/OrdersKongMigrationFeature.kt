package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

/**
 * A wrapper for the Full-stack feature feature_orders_kong_migration_ followed by the country code
 *
 * Enables kong migration for a specified country
 */
class OrdersKongMigrationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {
    /**
     * A per-country key lets migration be switched on one country at a time.
     * Flag.ORDERS_KONG_MIGRATION has no country part.
     */
    override val optimizelyFeatureKey = "$KEY${countryCode.toLowerCaseString()}"
    override val featureFlag = Flag.ORDERS_KONG_MIGRATION

    companion object {
        /**
         * Ends in an underscore because the lowercased country code is appended directly after it.
         */
        const val KEY = "feature_orders_kong_migration_"
    }
}
