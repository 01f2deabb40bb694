package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

interface Feature {

    val featureFlagManager: FeatureFlagManager
    val experimentManager: ExperimentManager

    val optimizelyFeatureKey: String
    val featureFlag: Flag

    /**
     * Both must be on; && short-circuits, so the experiment manager is not consulted when the
     * local flag is off.
     */
    fun isFeatureEnabled(): Boolean =
        featureFlagManager.isFlagEnabled(featureFlag) && experimentManager.isFeatureEnabled(optimizelyFeatureKey)

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    fun isEnabled(): Boolean = isFeatureEnabled()
}
