/*
 * Pairs the allergy dialog URL experiment key with its local flag, leaving the enablement decision
 * to the Feature interface's defaults over the injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class AllergyDialogUrlFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag = Flag.ALLERGY_DIALOG_URL

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()

    companion object {
        // A compile-time constant, so the key is reachable without building the feature.
        const val KEY = "allergy_dialog_url"
    }
}
