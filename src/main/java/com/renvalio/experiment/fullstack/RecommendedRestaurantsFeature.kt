/*
 * Maps the recommended restaurants feature to a fixed remote key and the RECOMMENDED_RESTAURANTS
 * flag, using only the two injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class RecommendedRestaurantsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String
        get() = KEY

    companion object {
        /**
         * This text is also the start of RecommendedRestaurantsSeeAllFeature.KEY, but the two are
         * separate keys.
         */
        const val KEY = "feature_recommended_restaurants"
    }

    override val featureFlag = Flag.RECOMMENDED_RESTAURANTS
}
