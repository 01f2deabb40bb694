/*
 * Decides one feature's state from the publishing platform and two store-specific flags. The outer
 * class returns false for some platforms; for the others it ORs the nested Huawei and Play Store
 * features. Each nested feature first checks that its mobile services are present and only then
 * asks its own factory-built flag. Feature members other than isEnabled go to delegates built at
 * construction, and for the outer class that delegate is the Huawei flag.
 */
package app.featureflags

import config.PublishingPlatform
import flags.FeatureFlag
import mobileservices.MobileServicesChecker

class BraneNexFeature(
    private val factory: Feature.FeatureFactory,
    private val huaweiFeature: HuaweiFeature,
    private val playStoreFeature: PlayStoreFeature,
    private val publishingPlatform: PublishingPlatform,
) : Feature by HuaweiFeature.createHuaweiFeature(factory) {

    /**
     * The when has no else, so it must name every PublishingPlatform case, and a new case won't
     * compile until it is placed in a branch. Example: Standalone with the Huawei side off and the
     * Play Store side on gives false || true = true.
     */
    override fun isEnabled(): Boolean = when (publishingPlatform) {
        is PublishingPlatform.Huawei.Primary.First,
        is PublishingPlatform.Huawei.Secondary.First,
        is PublishingPlatform.Huawei.Secondary.Second,
        is PublishingPlatform.PlayStore.Primary.First,
        is PublishingPlatform.PlayStore.Primary.Second,
        is PublishingPlatform.PlayStore.Secondary.First,
        is PublishingPlatform.PlayStore.Secondary.Second,
        is PublishingPlatform.Standalone -> huaweiFeature.isEnabled() || playStoreFeature.isEnabled()

        is PublishingPlatform.Unsupported.First,
        is PublishingPlatform.Huawei.Tertiary -> false
    }

    class HuaweiFeature(
        private val factory: Feature.FeatureFactory,
        private val mobileServicesChecker: MobileServicesChecker,
    ) : Feature by createHuaweiFeature(factory) {

        /**
         * The && short-circuits, so the flag is built and read only when Huawei services are
         * available, and the factory makes a new flag object on each call.
         */
        override fun isEnabled(): Boolean =
            mobileServicesChecker.isHuaweiServicesAvailable() && createHuaweiFeature(factory).isEnabled()

        companion object {

            fun createHuaweiFeature(factory: Feature.FeatureFactory): Feature {
                return factory.createFeature(
                    FeatureFlag.COUNTRY_SWITCH_HUAWEI,
                    "feature_country_switch_huawei"
                )
            }
        }
    }

    class PlayStoreFeature(
        private val factory: Feature.FeatureFactory,
        private val mobileServicesChecker: MobileServicesChecker,
    ) : Feature by createPlayStoreFeature(factory) {

        override fun isEnabled(): Boolean =
            mobileServicesChecker.isGoogleServicesAvailable() && createPlayStoreFeature(factory).isEnabled()

        companion object {

            fun createPlayStoreFeature(factory: Feature.FeatureFactory): Feature {
                return factory.createFeature(
                    FeatureFlag.COUNTRY_SWITCH_PLAY_STORE,
                    "feature_country_switch_play_store"
                )
            }
        }
    }
}
