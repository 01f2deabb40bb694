/*
 * Binds the order tracking feedback flag to an experiment key that changes with the injected
 * country code.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class OrderTrackingFeedbackFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    val countryCode: CountryCode
) : Feature {
    /**
     * This is evaluated once at construction; a code whose lowercase string is "se" yields
     * feature_order_tracking_feedback_se.
     */
    override val optimizelyFeatureKey: String = "feature_order_tracking_feedback_${countryCode.toLowerCaseString()}"

    override val featureFlag: Flag = Flag.ORDERS_TRACKING_FEEDBACK
}
