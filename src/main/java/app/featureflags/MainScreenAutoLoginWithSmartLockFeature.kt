/*
 * Wraps the MAIN_SCREEN_AUTO_LOGIN_WITH_SMART_LOCK flag, delegating all Feature behaviour to the
 * object the factory builds.
 */
package app.featureflags

import flags.FeatureFlag

class MainScreenAutoLoginWithSmartLockFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.MAIN_SCREEN_AUTO_LOGIN_WITH_SMART_LOCK,
    "feature_main_screen_auto_login_with_smart_lock"
) {
    companion object
}
