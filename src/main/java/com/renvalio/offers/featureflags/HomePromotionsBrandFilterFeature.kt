/*
 * Binds the home promotion card brand filter to a Feature: a fixed experiment key plus the
 * HOME_PROMOTION_CARD_BRAND_FILTER flag, with both managers injected.
 */
package com.renvalio.offers.featureflags

import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import javax.inject.Inject

class HomePromotionsBrandFilterFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    override val optimizelyFeatureKey = KEY
    override val featureFlag = Flag.HOME_PROMOTION_CARD_BRAND_FILTER

    companion object {
        /**
         * The key is used exactly as written, with no country suffix.
         */
        const val KEY = "feature_home_promotion_brand_filter"
    }
}
