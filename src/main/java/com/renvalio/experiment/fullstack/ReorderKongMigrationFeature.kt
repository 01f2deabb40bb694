/*
 * Declares the Kong-migration reorder feature by pairing KEY with Flag.REORDER_KONG_MIGRATION and
 * the two injected managers that Feature requires.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class ReorderKongMigrationFeature
@Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.REORDER_KONG_MIGRATION

    companion object {
        /**
         * Kept in the companion so callers can look up this key statically, without an injected
         * instance.
         */
        const val KEY = "feature_reorder_kong_migration"
    }
}
