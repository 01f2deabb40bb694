package app.factories

import app.featureflags.Feature
import remoteconfig.FeatureFlag

/**
 * Snowplow feature flag.
 */
class SnowplowFlag internal constructor(factory: Feature.FeatureFactory) : Feature by factory.createFeature(FeatureFlag.SNOWPLOW, "snowplow")
