/*
 * Exposes MENU_ONE_APP_QUICK_ADD_HIGHLIGHTS as a Feature by passing each call straight to a
 * delegate that the factory builds when this object is constructed.
 */
package app.menu.features

import app.featureflags.Feature
import app.featureflags.FeatureFactory
import app.featureflags.FeatureFlag

class MenuOneAppQuickAddHighlightsFlag(factory: FeatureFactory) : Feature {
    /**
     * The flag and local key are distinct from the quick-add flag's, so the two are queried and
     * observed independently.
     */
    private val delegate = factory.createFeature(
        flag = FeatureFlag.MENU_ONE_APP_QUICK_ADD_HIGHLIGHTS,
        localKey = "menu_one_app_quick_add_highlights_enabled",
    )

    override fun getInt(name: String) = delegate.getInt(name)

    override fun getString(name: String) = delegate.getString(name)

    override fun getBoolean(name: String) = delegate.getBoolean(name)

    override fun isEnabled() = delegate.isEnabled()

    override fun observeEnabled() = delegate.observeEnabled()

    companion object
}
