/*
 * Ties the Feature contract to the MENU_PRODUCT_IMAGE flag under a fixed key and exposes two
 * String variables read through featureVariableDelegate.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class HungryJacksProductImageFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey = "feature_hungry_jacks_product_image_au"
    override val featureFlag = Flag.MENU_PRODUCT_IMAGE

    /**
     * Each delegate is given the variable name it reads, "base_url" here and "environment" below,
     * and both properties are read-only.
     */
    val baseUrl: String by featureVariableDelegate("base_url")
    val environment: String by featureVariableDelegate("environment")
}
