/*
 * Supplies the Feature contract with the GLOBAL_MENU_KONG_MIGRATION flag and a key suffixed with
 * the injected country.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class GlobalMenuKongMigrationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    /**
     * Fixed at construction: the lowercased country code is appended after the trailing underscore
     * of KEY, so a code lowercasing to "de" yields "feature_global_menu_kong_migration_de".
     */
    override val optimizelyFeatureKey: String = KEY + countryCode.toLowerCaseString()
    override val featureFlag: Flag = Flag.GLOBAL_MENU_KONG_MIGRATION

    companion object {
        const val KEY = "feature_global_menu_kong_migration_"
    }
}
