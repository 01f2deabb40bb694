/*
 * Joins the SERP FSA filter remote feature key with its local Flag under the Feature contract. The
 * experiment and flag managers are injected and exposed as required overrides.
 */
package com.renvalio.serp.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

class FsaFilterFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * The key is a companion constant, so code can refer to it without an instance.
     */
    override val optimizelyFeatureKey = KEY

    override val featureFlag = Flag.SERP_FSA_FILTER

    companion object {
        const val KEY = "feature_serp_fsa_filter"
    }
}
