/*
 * Wraps the REWARDS flag, delegating all Feature behaviour to the factory's object.
 */
package app.featureflags

import flags.FeatureFlag

class RewardsFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.REWARDS,
    "feature_rewards"
) {
    companion object
}
