/*
 * Binds MENU_SHOW_SERVICE_FEE_INFO to a factory-built Feature and forwards getInt, getString,
 * getBoolean, isEnabled and observeEnabled to it without change.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Controls whether the service fee info is shown on the menu screens.
 */
class MenuShowServiceFeeInfoFlag(factory: FeatureFactory) : Feature {
    /**
     * Only this call touches the factory; the resulting delegate is held for the life of the
     * instance and serves every later query.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_SHOW_SERVICE_FEE_INFO,
        localKey = "feature_menu_show_service_fee_info"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
