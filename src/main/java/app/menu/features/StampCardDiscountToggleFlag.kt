/*
 * Wraps STAMP_CARD_DISCOUNT_TOGGLE in a Feature, forwarding each getter, isEnabled and
 * observeEnabled to a delegate the factory builds once.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

/**
 * Feature flag for the stamp card discount toggle on the menu screen.
 */
class StampCardDiscountToggleFlag(factory: FeatureFactory) : Feature {
    /**
     * The local key spells stamp card as one word, unlike the constant, so search for both
     * spellings when tracing this flag.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.STAMP_CARD_DISCOUNT_TOGGLE,
        localKey = "feature_stampcard_discount_toggle"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
