/*
 * Pairs a remote experiment key with a local Flag under the shared Feature contract, exposing the
 * injected experiment and flag managers as overrides.
 */
package com.renvalio.serp.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

/*
 * Fullstack experiment to show/hide the cheeky Tuesday banner on SERP
 */
class CheekyTuesdayBannerFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * The companion constant lets other code name this key without an instance.
     */
    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.CHEEKY_TUESDAY_BANNER

    companion object {
        const val KEY = "feature_cheeky_tuesday_banner"
    }
}
