package app.factories

import app.featureflags.Feature
import remoteconfig.FeatureFlag

/**
 * SnowplowMigration feature flag.
 */
class SnowplowMigrationFlag internal constructor(factory: Feature.FeatureFactory) : Feature by factory.createFeature(FeatureFlag.SNOWPLOW_MIGRATION, "snowplow_analytics_events")
