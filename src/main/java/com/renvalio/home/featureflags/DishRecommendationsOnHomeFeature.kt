/*
 * Declares the dish-recommendations-on-home feature by pairing an Optimizely feature key with a
 * local Flag. Dagger supplies both managers that the Feature interface requires.
 */
package com.renvalio.home.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

class DishRecommendationsOnHomeFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    companion object {
        /**
         * A compile-time constant, so other code can read the key without an instance;
         * optimizelyFeatureKey returns this same value.
         */
        const val KEY = "feature_dish_recommendations_on_home"
    }

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.DISH_RECOMMENDATIONS_ON_HOME
}
