/*
 * Pairs the popular-dish showcase on the menu with its experiment key and local flag, so the
 * shared Feature contract can evaluate it through the injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class MenuDishShowcasePopularFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.MENU_DISH_SHOWCASE_POPULAR

    companion object {
        const val KEY = "feature_menu_dish_showcase_popular"
    }
}
