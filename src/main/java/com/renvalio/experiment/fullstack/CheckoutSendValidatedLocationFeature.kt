/*
 * Binds the checkout validated-location toggle to Feature by supplying the injected experiment and
 * flag managers, the remote key string, and the matching local Flag.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

/**
 * Declared open, unlike its sibling features, so it can be subclassed.
 */
open class CheckoutSendValidatedLocationFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.CHECKOUT_SEND_VALIDATED_LOCATION

    companion object {
        const val KEY = "feature_checkout_send_validated_location"
    }
}
