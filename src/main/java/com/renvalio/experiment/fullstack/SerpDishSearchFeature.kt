/*
 * Declares the dish-search feature and adds one remote boolean variable, read through
 * SerpDishSearchVariableDelegate under this feature's key.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class SerpDishSearchFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.SERP_DISH_SEARCH

    /**
     * The value is not cached: every read runs the delegate's getValue, so it reflects whatever
     * experimentManager returns at that moment for "dish_carousel_view".
     */
    val dishCarouselView: Boolean by SerpDishSearchVariableDelegate("dish_carousel_view")

    companion object {
        const val KEY = "feature_serp_dish_search"
    }
}
