/*
 * Declares the refine-widget feature, pairing a literal key with Flag.SERP_REFINE_WIDGET and the
 * injected managers.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class SerpRefineWidgetFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * This is an inline literal with no companion constant, so it can be read only through an
     * instance.
     */
    override val optimizelyFeatureKey: String = "feature_serp_refine_widget"
    override val featureFlag: Flag = Flag.SERP_REFINE_WIDGET
}
