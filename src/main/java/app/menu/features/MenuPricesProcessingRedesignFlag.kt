/*
 * Turns MENU_PRICES_PROCESSING_REDESIGN into a Feature whose getters, isEnabled and observeEnabled
 * just forward to a single factory-built delegate.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuPricesProcessingRedesignFlag(factory: FeatureFactory) : Feature {
    /**
     * Evaluated once per instance at construction; the local key string is passed through as
     * written, so a typo here silently points at a different key.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_PRICES_PROCESSING_REDESIGN,
        localKey = "feature_menu_prices_processing_redesign"
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
