/*
 * Forwards all Feature calls for points to a feature the factory builds in init; the factory
 * reference is also kept as a field.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class PointsFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val factory: Feature.FeatureFactory
    private val flags: Feature

    init {
        this.factory = factory
        // Created once per instance; every override reads this same feature.
        flags = factory.createFeature(FeatureFlag.POINTS, "feature_points")
    }

    override fun getInt(name: String): Int {
        return flags.getInt(name)
    }

    override fun getString(name: String): String? {
        return flags.getString(name)
    }

    override fun getBoolean(name: String): Boolean {
        return flags.getBoolean(name)
    }

    override fun isEnabled(): Boolean {
        return flags.isEnabled()
    }

    override fun observeEnabled(): Flow<Boolean> {
        return flags.observeEnabled()
    }

    public companion object
}
