/*
 * Binds the fixed Optimizely key feature_orders_google_maps to Flag.ORDERS_GOOGLE_MAPS as a
 * Feature, with both managers supplied through constructor injection.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class OrdersGoogleMapsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = KEY
    /**
     * The local flag is kept separate from the Optimizely key above.
     */
    override val featureFlag = Flag.ORDERS_GOOGLE_MAPS

    companion object {
        const val KEY = "feature_orders_google_maps"
    }
}
