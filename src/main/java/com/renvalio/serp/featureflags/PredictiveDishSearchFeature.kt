/*
 * Links the predictive dish search remote feature key and local Flag under the Feature contract.
 * It also exposes one boolean experiment variable, which is read through
 * DishSuggestionCategoriesDelegate.
 */
package com.renvalio.serp.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

class PredictiveDishSearchFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.SERP_PREDICTIVE_DISH_SEARCH

    /**
     * Each read goes through experimentManager under this feature's key, so no value is cached
     * between reads.
     */
    val dishSuggestionCategoriesEnabled by DishSuggestionCategoriesDelegate(
        "dish_suggestion_categories_enabled"
    )

    companion object {
        const val KEY = "feature_serp_predictive_dish_search"
    }

}
