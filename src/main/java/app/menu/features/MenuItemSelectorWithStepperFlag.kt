/*
 * Gives consumers the MENU_ITEM_SELECTOR_WITH_STEPPER flag through the Feature interface; the
 * class only forwards each call to a delegate built once by the factory.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Feature flag for the menu item selector with a stepper.
 */
class MenuItemSelectorWithStepperFlag(factory: FeatureFactory) : Feature {
    /**
     * Both arguments are fixed at construction; the local key differs from the flag constant's
     * name, so the two must be kept in step by hand.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ITEM_SELECTOR_WITH_STEPPER,
        localKey = "menu_item_selector_with_stepper"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
