/*
 * Exposes MENU_ONE_APP_HEADER as a Feature, forwarding getInt, getString, getBoolean, isEnabled
 * and observeEnabled to one delegate made by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuOneAppHeaderFlag(factory: FeatureFactory) : Feature {
    /**
     * Created during construction; this flag and local key pair is the only setting that sets this
     * class apart from its sibling flag classes.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ONE_APP_HEADER,
        localKey = "menu_one_app_header_enabled",
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
