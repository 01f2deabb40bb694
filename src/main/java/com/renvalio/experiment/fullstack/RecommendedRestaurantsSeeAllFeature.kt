/*
 * Gives the see-all variant of recommended restaurants its own remote key and the
 * RECOMMENDED_RESTAURANTS_SEE_ALL flag, kept separate from RecommendedRestaurantsFeature.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class RecommendedRestaurantsSeeAllFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String
        get() = KEY

    companion object {
        /**
         * Extends the base recommended restaurants key with a "_see_all" suffix.
         */
        const val KEY = "feature_recommended_restaurants_see_all"
    }

    override val featureFlag = Flag.RECOMMENDED_RESTAURANTS_SEE_ALL
}
