/*
 * Declares the ETA-on-cards feature from the two injected managers, a key string and
 * Flag.SERP_ETA_ON_CARDS.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject

class SerpEtaOnCardsFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * The key is an inline literal, not a companion constant, so other code can reach it only
     * through an instance.
     */
    override val optimizelyFeatureKey: String = "feature_serp_eta_on_cards"
    override val featureFlag: Flag = Flag.SERP_ETA_ON_CARDS
}
