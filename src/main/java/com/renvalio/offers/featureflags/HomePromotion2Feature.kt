/*
 * Defines the second home promotion card feature, cached in CommonSharedPreferences via
 * FeatureFlagWithCache. Each non-UK country gets its own feature key and therefore its own cached
 * entry.
 */
package com.renvalio.offers.featureflags

import android.content.SharedPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.utilities.extensions.toLowerCaseString
import javax.inject.Inject
import javax.inject.Named

class HomePromotion2Feature @Inject constructor(
    countryCode: CountryCode,
    @Named("CommonSharedPreferences") sharedPreferences: SharedPreferences,
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : FeatureFlagWithCache(sharedPreferences, experimentManager, featureFlagManager) {

    companion object {
        const val KEY = "feature_home_promotion_2"
    }

    /**
     * UK keeps the bare "feature_home_promotion_2"; other countries append an underscore and
     * countryCode.toLowerCaseString(), so if that returns "de" the key is
     * "feature_home_promotion_2_de".
     */
    override val optimizelyFeatureKey = KEY + when (countryCode) {
        CountryCode.UK -> ""
        else -> "_${countryCode.toLowerCaseString()}"
    }
    override val featureFlag = Flag.HOME_PROMOTION_CARD_2
}
