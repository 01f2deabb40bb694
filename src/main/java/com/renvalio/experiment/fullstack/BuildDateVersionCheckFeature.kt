/*
 * Reads two day thresholds for build-age update prompts from the experiment service once, at
 * construction, and pairs them with a local flag for enablement.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class BuildDateVersionCheckFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
) : Feature {

    override val optimizelyFeatureKey: String = "feature_build_date_version_check"
    override val featureFlag = Flag.BUILD_DATE_VERSION_CHECK_FEATURE

    /**
     * These initializers must stay below optimizelyFeatureKey: they run during construction and
     * read that key, which would still be unset if declared later; values are not refreshed
     * afterwards.
     */
    val forceUpdateThreshold: Int = readIntFeatureVariable("force_update_days", 180)
    val recommendedUpdateThreshold: Int = readIntFeatureVariable("recommended_update_days", 90)

    // Negative values from the experiment service fall back to the given default
    private fun readIntFeatureVariable(variableName: String, default: Int): Int {
        val value: Int = experimentManager.getFeatureVariableInteger(optimizelyFeatureKey, variableName) as Int
        // Zero passes through; only negatives fall back, so a -1 for force_update_days yields 180.
        return if (value >= 0) {
            value
        } else {
            return default
        }
    }

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()
}
