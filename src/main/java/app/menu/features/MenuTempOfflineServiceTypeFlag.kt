/*
 * Exposes MENU_TEMP_OFFLINE_SERVICE_TYPE as a Feature whose methods add nothing and pass each call
 * to a single delegate created by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Temporary feature flag for the service type options in the menu while offline.
 */
class MenuTempOfflineServiceTypeFlag(factory: FeatureFactory) : Feature {
    /**
     * Created during construction with a fixed flag and local key, so callers cannot pick a
     * different key at runtime; the five overrides read only this delegate.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_TEMP_OFFLINE_SERVICE_TYPE,
        localKey = "feature_menu_temp_offline_service_type"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
