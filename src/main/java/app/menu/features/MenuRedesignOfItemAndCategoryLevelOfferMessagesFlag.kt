/*
 * Exposes MENU_REDESIGN_OF_ITEM_AND_CATEGORY_LEVEL_OFFER_MESSAGES through the Feature interface,
 * forwarding each of its five methods to a delegate the factory builds.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuRedesignOfItemAndCategoryLevelOfferMessagesFlag(factory: FeatureFactory) : Feature {
    /**
     * Built once, at construction; the local key repeats the flag constant in lower case with a
     * feature prefix, and the two strings are not tied together by code.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_REDESIGN_OF_ITEM_AND_CATEGORY_LEVEL_OFFER_MESSAGES,
        localKey = "feature_menu_redesign_of_item_and_category_level_offer_messages"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
