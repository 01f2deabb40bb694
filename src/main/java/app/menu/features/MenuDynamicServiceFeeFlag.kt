/*
 * Wraps the MENU_DYNAMIC_SERVICE_FEE flag in a Feature whose getters, isEnabled and observeEnabled
 * all pass straight through to one delegate built by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Feature flag that enables the dynamic service fee on the menu screen.
 */
class MenuDynamicServiceFeeFlag(factory: FeatureFactory) : Feature {
    /**
     * The factory is called only here, at construction, so a FeatureFactory must be ready before
     * this class is instantiated; the flag and local key then stay fixed.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_DYNAMIC_SERVICE_FEE,
        localKey = "feature_menu_dynamic_service_fee"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
