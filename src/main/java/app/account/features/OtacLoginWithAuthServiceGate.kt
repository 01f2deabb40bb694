/*
 * Joins two feature flags into one gate for one-time code login through the auth service: it is on
 * when either the factory-built feature or the productionised flag from FeatureFlagManager is
 * enabled.
 */
package app.account.features

import app.featureflags.Feature
import app.featureflags.FeatureFlag
import app.featureflags.FeatureFlagManager

class OtacLoginWithAuthServiceGate(
    private val otacLoginWithAuthServiceJetfmFeature: OtacLoginWithAuthServiceJetfmFeature,
    private val otacLoginWithAuthServiceProductionisedFeature: OtacLoginWithAuthServiceProductionisedFeature,
) {
    /**
     * Computed again on each read; the productionised flag is only checked when the first feature
     * is off, because || short-circuits.
     */
    val isEnabled: Boolean
        get() = otacLoginWithAuthServiceJetfmFeature.isEnabled || otacLoginWithAuthServiceProductionisedFeature.isEnabled

    class OtacLoginWithAuthServiceJetfmFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
        FeatureFlag.ACCOUNT_OTAC_LOGIN_VIA_AUTH_SERVICE,
        "feature_account_otac_login_via_auth_service"
    ) {
        companion object
    }

    class OtacLoginWithAuthServiceProductionisedFeature(private val featureFlagManager: FeatureFlagManager) {
        /**
         * Queries FeatureFlagManager on every access, so nothing is cached here.
         */
        val isEnabled: Boolean
            get() = featureFlagManager.isEnabled(FeatureFlag.ACCOUNT_OTAC_LOGIN_VIA_AUTH_SERVICE_PRODUCTIONISED)
    }
}
