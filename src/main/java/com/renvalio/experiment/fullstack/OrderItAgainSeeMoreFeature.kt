/*
 * Binds the order it again see more flag to the experiment key feature_order_it_again_see_more. It
 * has no behaviour of its own beyond these two values.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class OrderItAgainSeeMoreFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {
    override val optimizelyFeatureKey: String = KEY
    override val featureFlag: Flag = Flag.ORDER_IT_AGAIN_SEE_MORE

    /**
     * KEY is a compile-time constant, so callers can refer to the key without an instance.
     */
    companion object {
        const val KEY = "feature_order_it_again_see_more"
    }
}
