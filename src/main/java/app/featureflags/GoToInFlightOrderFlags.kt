/*
 * Thin Feature wrapper: the constructor builds the go-to-in-flight-order feature from the factory,
 * and each method passes its call to that feature unchanged.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class GoToInFlightOrderFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val flags: Feature

    init {
        // Built once here; every later call reads this instance, so the factory is not consulted
        // again.
        flags = factory.createFeature(
            FeatureFlag.HOME_GO_TO_IN_FLIGHT_ORDER,
            "feature_go_to_in_flight_order"
        )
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
