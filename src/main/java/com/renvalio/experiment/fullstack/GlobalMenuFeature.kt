/*
 * Ties a per-country key and the GLOBAL_MENU flag to the Feature contract and exposes one gated
 * variable, the dish-image switch, which is read through featureVariableDelegate.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString

import javax.inject.Inject

class GlobalMenuFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {

    companion object {
        const val KEY = "feature_global_menu_"
        const val GLOBAL_MENU_ENABLED = "app_global_menu_enabled"
        const val GLOBAL_MENU_DISH_IMAGE_ENABLED = "app_global_menu_dish_image_enabled"
    }

    /**
     * Built at construction from the injected country, so each instance answers for one country
     * only.
     */
    override val optimizelyFeatureKey: String = KEY + countryCode.toLowerCaseString()
    override val featureFlag: Flag = Flag.GLOBAL_MENU

    // Raw feature variable, only meaningful while the feature itself is enabled
    private val _isGlobalMenuDishImageEnabled: Boolean by featureVariableDelegate<Boolean>(GLOBAL_MENU_DISH_IMAGE_ENABLED)

    /**
     * Yields false whenever isFeatureEnabled is false; because && short-circuits, the delegated
     * variable is then not read at all.
     */
    val isGlobalMenuDishImageEnabled: Boolean
        get() = isFeatureEnabled && _isGlobalMenuDishImageEnabled
}
