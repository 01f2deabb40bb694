/*
 * Wraps MENU_ONE_APP_QUICK_ADD in a Feature; every method forwards to a delegate that the factory
 * builds once, with no extra logic added.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuOneAppQuickAddFlag(factory: FeatureFactory) : Feature {
    /**
     * Sits beside the highlights flag, which uses a separate constant and key, so enabling one
     * does not enable the other.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ONE_APP_QUICK_ADD,
        localKey = "menu_one_app_quick_add_enabled",
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
