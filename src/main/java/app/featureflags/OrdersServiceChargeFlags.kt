/*
 * Pass-through Feature for the orders service charge: each call is handed to a feature created
 * once from the factory.
 */
package app.featureflags

import flags.FeatureFlag
import kotlinx.coroutines.flow.Flow

public class OrdersServiceChargeFlags public constructor(factory: Feature.FeatureFactory) : Feature {
    private val flags: Feature

    init {
        // Assigned in init, before any override can be called, so the forwards never see an unset
        // field.
        flags = factory.createFeature(FeatureFlag.ORDERS_SERVICE_CHARGE, "feature_orders_service_charge")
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
