/*
 * Wraps the REWARDS_GUEST_USER_LOGIN flag, delegating all Feature behaviour to the factory-built
 * object.
 */
package app.featureflags

import flags.FeatureFlag

class RewardsGuestUserLoginFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.REWARDS_GUEST_USER_LOGIN,
    "feature_rewards_guest_user_login"
) {
    companion object
}
