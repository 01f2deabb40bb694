/*
 * Wraps the REWARDS_PROMOTIONS flag, delegating all Feature behaviour to the factory's object.
 */
package app.featureflags

import flags.FeatureFlag

class RewardsPromotionsFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.REWARDS_PROMOTIONS,
    "feature_rewards_promotions"
) {
    companion object
}
