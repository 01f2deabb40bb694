/*
 * Pairs the allergy dialog phone number experiment key with its local flag so the Feature
 * interface can judge enablement from the injected managers; the class is open for subclassing.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

open class AllergyDialogPhoneNumberFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag = Flag.ALLERGY_DIALOG_PHONE_NUMBER

    @Deprecated(
        message = "used for java compat",
        replaceWith = ReplaceWith("isFeatureEnabled", "com.renvalio.experiment.fullstack.FeatureKt.")
    )
    override fun isEnabled() = super.isEnabled()

    companion object {
        // A fixed key with no country suffix, so every market queries the same experiment key.
        const val KEY = "allergy_dialog_phone_number"
    }
}
