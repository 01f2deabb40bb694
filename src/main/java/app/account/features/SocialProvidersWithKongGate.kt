package app.account.features

import app.featureflags.Feature
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagManager

/**
 * On when either the Jetfm feature or the productionised flag is on, and off only when both are
 * off.
 */
class SocialProvidersWithKongGate(
    private val getSocialProvidersWithKongJetfmFeature: SocialProvidersWithKongJetfmFeature,
    private val getSocialProvidersWithKongProductionisedFeature: SocialProvidersWithKongProductionisedFeature
) {
    /**
     * The getter re-reads both features on every access, so flag changes show up without
     * recreating the gate.
     */
    @Suppress("unused")
    val isEnabled: Boolean
        get() = getSocialProvidersWithKongJetfmFeature.isEnabled || getSocialProvidersWithKongProductionisedFeature.isEnabled

    class SocialProvidersWithKongJetfmFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
        FeatureFlag.ACCOUNT_GET_SOCIAL_PROVIDERS_WITH_KONG,
        "feature_account_get_social_providers_with_kong"
    ) {
        companion object
    }

    class SocialProvidersWithKongProductionisedFeature(private val featureFlagManager: FeatureFlagManager) {
        val isEnabled: Boolean
            get() = featureFlagManager.isEnabled(FeatureFlag.ACCOUNT_GET_SOCIAL_PROVIDERS_WITH_KONG_PRODUCTIONISED)
    }
}
