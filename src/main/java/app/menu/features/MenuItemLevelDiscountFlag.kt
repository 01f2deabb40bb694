/*
 * Presents MENU_ITEM_LEVEL_DISCOUNT as a Feature whose methods hold no logic of their own and hand
 * each call to a delegate built by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Feature flag for enabling item-level discounts in the menu.
 */
class MenuItemLevelDiscountFlag(factory: FeatureFactory) : Feature {
    /**
     * A single delegate per instance; renaming the local key string or swapping the flag constant
     * changes every answer this class gives.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ITEM_LEVEL_DISCOUNT,
        localKey = "feature_menu_item_level_discount"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
