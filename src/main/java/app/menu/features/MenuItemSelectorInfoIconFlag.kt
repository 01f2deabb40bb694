/*
 * Binds MENU_ITEM_SELECTOR_INFO_ICON and its local key to a factory-built Feature, then forwards
 * each Feature call, including observeEnabled, to it unchanged.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Feature flag for the info icon in the menu item selector.
 */
class MenuItemSelectorInfoIconFlag(factory: FeatureFactory) : Feature {
    /**
     * The factory runs once, when the object is built; later calls reuse this delegate and never
     * rebuild it.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ITEM_SELECTOR_INFO_ICON,
        localKey = "menu_item_selector_info_icon"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
