/*
 * Gives the Feature contract the PERMANENT_OFFERS_INBOX flag and a remote key that depends on the
 * injected country. New Zealand gets its own key, and every other country shares one.
 */
package com.renvalio.experiment.fullstack

import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager

import javax.inject.Inject

class PermanentOffersInboxFeature @Inject constructor(
    override val experimentManager: ExperimentManager,
    override val featureFlagManager: FeatureFlagManager,
    private val countryCode: CountryCode
) : Feature {

    /**
     * The key is re-evaluated on each read: NZ yields "feature_permanent_offers_inbox_nz", and any
     * other code yields the bare KEY.
     */
    override val optimizelyFeatureKey: String
        get() = KEY + when (countryCode) {
            CountryCode.NZ -> "_nz"
            else -> ""
        }

    companion object {
        const val KEY = "feature_permanent_offers_inbox"
    }

    override val featureFlag = Flag.PERMANENT_OFFERS_INBOX
}
