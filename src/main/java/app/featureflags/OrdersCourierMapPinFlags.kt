/*
 * Delegates the whole Feature interface to the courier map pin icon feature that the factory
 * creates at construction; no method changes the forwarded result.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class OrdersCourierMapPinFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val flags: Feature

    init {
        // Only construction touches the factory; after that, every read goes through flags.
        flags = factory.createFeature(
            FeatureFlag.ORDERS_COURIER_MAP_PIN_ICON_ONE_APP,
            "feature_orders_courier_map_pin_icon_one_app"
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
