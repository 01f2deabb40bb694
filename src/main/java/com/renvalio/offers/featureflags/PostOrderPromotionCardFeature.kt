/*
 * Makes the post-order promotion card a Feature whose experiment key depends on the injected
 * country code, paired with the POST_ORDER_PROMOTION_CARD flag.
 */
package com.renvalio.offers.featureflags

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.Feature
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject

class PostOrderPromotionCardFeature @Inject constructor(
    countryCode: CountryCode,
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : Feature {

    /**
     * Computed once at construction. For UK the key is the bare KEY. Any other country appends an
     * underscore and countryCode.toLowerCaseString(), so a country whose lowercase form is "ie"
     * gets "feature_post_order_promotion_card_ie".
     */
    override val optimizelyFeatureKey =
        KEY + when (countryCode) {
            CountryCode.UK -> ""
            else -> "_" + countryCode.toLowerCaseString()
        }
    override val featureFlag = Flag.POST_ORDER_PROMOTION_CARD

    companion object {
        const val KEY = "feature_post_order_promotion_card"
    }
}
