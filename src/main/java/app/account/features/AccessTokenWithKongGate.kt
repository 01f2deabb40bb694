/*
 * Joins two feature flags into one gate: getting an access token through Kong counts as on when
 * either the factory-built feature or the productionised flag read through FeatureFlagManager is
 * enabled.
 */
package app.account.features

import app.featureflags.Feature
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagManager

class AccessTokenWithKongGate(
    private val getAccessTokenWithKongJetfmFeature: AccessTokenWithKongJetfmFeature,
    private val getAccessTokenWithKongProductionisedFeature: AccessTokenWithKongProductionisedFeature
) {
    /**
     * Computed again on each read; because || short-circuits, the productionised flag is only
     * queried when the first feature is off.
     */
    @Suppress("unused")
    val isEnabled: Boolean
        get() = getAccessTokenWithKongJetfmFeature.isEnabled || getAccessTokenWithKongProductionisedFeature.isEnabled

    class AccessTokenWithKongJetfmFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
        FeatureFlag.ACCOUNT_GET_ACCESS_TOKEN_WITH_KONG,
        "feature_account_get_access_token_with_kong"
    ) {
        companion object
    }

    class AccessTokenWithKongProductionisedFeature(private val featureFlagManager: FeatureFlagManager) {
        /**
         * Reads the flag on every access instead of storing it, so a changed flag shows on the
         * next check.
         */
        val isEnabled: Boolean
            get() = featureFlagManager.isEnabled(FeatureFlag.ACCOUNT_GET_ACCESS_TOKEN_WITH_KONG_PRODUCTIONISED)
    }
}
