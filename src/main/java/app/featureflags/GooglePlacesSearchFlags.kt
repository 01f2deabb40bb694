/*
 * Keeps the Google Places search feature switched on locally while still forwarding value lookups
 * and observation to the remote feature built from the factory.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class GooglePlacesSearchFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val factory: Feature.FeatureFactory
    private val flags: Feature

    init {
        this.factory = factory
        flags = factory.createFeature(FeatureFlag.GOOGLE_PLACES_SEARCH, "google_places_search")
    }

    // Always on, whatever the remote flag says.
    override fun isEnabled(): Boolean {
        return true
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

    override fun observeEnabled(): Flow<Boolean> {
        // Follows the remote flag, so it may emit false even though isEnabled always returns true.
        return flags.observeEnabled()
    }

    public companion object
}
