/*
 * Declares a feature built only from the two injected managers, a literal key and Flag.USABILLA.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class UsabillaFeature
@Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
) : Feature {

    // This literal has no companion constant, so other code can reach it only through an instance.
    override val optimizelyFeatureKey: String = "feature_usabilla"
    override val featureFlag: Flag = Flag.USABILLA
}
