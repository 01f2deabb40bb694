/*
 * Defines the home promotion card feature, with its enabled state cached through
 * FeatureFlagWithCache in the preferences named CommonSharedPreferences. The feature key depends
 * on the country, so the cached entry is stored under that country's key.
 */
package com.renvalio.offers.featureflags

import android.content.SharedPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import javax.inject.Inject
import javax.inject.Named

class HomePromotion1Feature @Inject constructor(
    countryCode: CountryCode,
    @Named("CommonSharedPreferences") sharedPreferences: SharedPreferences,
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager
) : FeatureFlagWithCache(sharedPreferences, experimentManager, featureFlagManager) {

    companion object {
        const val KEY = "feature_home_promotion"
    }

    /**
     * UK gives "feature_home_promotion_feature"; every other country shares
     * "feature_home_promotion_intl".
     */
    override val optimizelyFeatureKey = KEY + if (countryCode == CountryCode.UK) "_feature" else "_intl"
    override val featureFlag = Flag.HOME_PROMOTION_CARD
}
