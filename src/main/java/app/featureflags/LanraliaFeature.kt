/*
 * Wraps the LANRALIA flag, delegating all Feature behaviour to the factory's object.
 */
package app.featureflags

import flags.FeatureFlag

class LanraliaFeature(factory: Feature.FeatureFactory) : Feature by factory.createFeature(
    FeatureFlag.LANRALIA,
    "feature_lanralia"
) {
    companion object
}
